/*
 * One row from getPriceAssets, filled by Gson by field name. money is a boxed Double, so an absent
 * amount reads as null rather than zero.
 */
package com.elnofen.asset.entity.process;

public class MortgageAssetBean {
    private String address;
    private long assetId;
    private String code;
    private String cover;
    private Double money;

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
}
