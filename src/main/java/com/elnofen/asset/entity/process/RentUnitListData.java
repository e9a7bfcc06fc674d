/*
 * One row from getRentUnits: address, code, cover and a primitive assetId, which stays 0 when the
 * JSON omits it.
 */
package com.elnofen.asset.entity.process;

public class RentUnitListData {
    private String address;
    private long assetId;
    private String code;
    private String cover;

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
}
