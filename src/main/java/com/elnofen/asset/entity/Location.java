/*
 * Bundles a list of asset ids with one longitude and latitude pair and a dataType, all set in the
 * constructor and exposed by no getter.
 */
package com.elnofen.asset.entity;

import java.util.List;

public class Location {
    private List<String> assetId;
    private double longitude;
    private double latitude;
    private Integer dataType;

    /**
     * dataType is a boxed Integer and may be null, unlike the two primitive coordinates.
     */
    public Location(List<String> assetId, double longitude, double latitude, Integer dataType) {
        this.assetId = assetId;
        this.longitude = longitude;
        this.latitude = latitude;
        this.dataType = dataType;
    }
}
