/*
 * Read-only marker position as a latitude/longitude pair plus a type string.
 */
package com.elnofen.asset.entity;

public class BudMapIcon {
    private double latitude;
    private double longitude;
    private String type;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getType() {
        return type;
    }
}
