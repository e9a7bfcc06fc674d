/*
 * Stand-in for the AMap SDK (com.amap.api.maps.model.CameraPosition): the served AMap jars carry
 * ARM-only native libraries and cannot load on this JVM. Centre and zoom level of the map view.
 */
package com.amap.api.maps.model;

/**
 * This stub keeps only target and zoom, without the SDK's tilt and bearing.
 */
public class CameraPosition {

    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
