/*
 * Stand-in for the AMap services SDK (com.amap.api.services.core.LatLonPoint): the vendor's web
 * services (geocoding, routes) cannot be reached from here; the stand-ins compute from the points.
 */
package com.amap.api.services.core;

public class LatLonPoint {

    private double latitude;
    private double longitude;

    public LatLonPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
