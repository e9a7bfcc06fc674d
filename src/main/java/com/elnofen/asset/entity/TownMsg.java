/*
 * Read-only address parts from province down to town. Each is null when absent, so check before
 * joining them.
 */
package com.elnofen.asset.entity;

public class TownMsg {
    private String city;
    private String county;
    private String province;
    private String town;

    public String getCity() {
        return city;
    }

    public String getCounty() {
        return county;
    }

    public String getProvince() {
        return province;
    }

    public String getTown() {
        return town;
    }
}
