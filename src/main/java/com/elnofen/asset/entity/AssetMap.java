/*
 * Read-only map point: a latitude/longitude pair with an int count and an int status, all
 * primitives, so absent values read as zero.
 */
package com.elnofen.asset.entity;

public class AssetMap {
    private int count;
    private double latitude;
    private double longitude;
    private int status;

    public int getCount() {
        return count;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public int getStatus() {
        return status;
    }
}
