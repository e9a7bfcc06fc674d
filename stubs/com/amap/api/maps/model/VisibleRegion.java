/*
 * Stand-in for the AMap SDK (com.amap.api.maps.model.VisibleRegion): the served AMap jars carry
 * ARM-only native libraries and cannot load on this JVM. Corners of the area the map view shows,
 * computed by Projection from the camera and the view size.
 */
package com.amap.api.maps.model;

public class VisibleRegion {

    /** Top-left corner of the view. */
    public final LatLng farLeft;
    /** Bottom-right corner of the view. */
    public final LatLng nearRight;

    /**
     * The SDK's VisibleRegion also has nearLeft, farRight and latLngBounds.
     */
    public VisibleRegion(LatLng farLeft, LatLng nearRight) {
        this.farLeft = farLeft;
        this.nearRight = nearRight;
    }
}
