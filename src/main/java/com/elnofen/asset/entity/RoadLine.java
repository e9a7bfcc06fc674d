/*
 * Read-only point tied to a dealId. An omitted dealId reads as 0 and omitted coordinates as 0.0.
 */
package com.elnofen.asset.entity;

public class RoadLine {
    private long dealId;
    private double latitude;
    private double longitude;

    public long getDealId() {
        return dealId;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
