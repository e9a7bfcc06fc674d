/*
 * One priced asset row that Gson decodes from getEvaluationAssets. money, price and rental are
 * boxed Doubles, so a missing value stays null. assetId is a primitive long, so a missing value
 * leaves 0.
 */
package com.elnofen.asset.entity.process;

public class EvaluationAssetBean {
    private String address;
    private long assetId;
    private String code;
    private String cover;
    private Double money;
    private Double price;
    private Double rental;

    public String getAddress() {
        return address;
    }

    public long getAssetId() {
        return assetId;
    }

    public String getCode() {
        return code;
    }

    public String getCover() {
        return cover;
    }

    public Double getMoney() {
        return money;
    }

    public Double getPrice() {
        return price;
    }

    public Double getRental() {
        return rental;
    }
}
