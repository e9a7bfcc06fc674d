/*
 * Read-only coordinate pair. An omitted value reads as 0.0, which is a valid position and not a
 * null.
 */
package com.elnofen.asset.entity;

public class InspectHistoryInMap {
    private double latitude;
    private double longitude;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
