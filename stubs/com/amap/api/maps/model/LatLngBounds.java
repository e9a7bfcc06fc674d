/*
 * Stand-in for the AMap SDK (com.amap.api.maps.model.LatLngBounds): the served AMap jars carry
 * ARM-only native libraries and cannot load on this JVM. A box from its south-west to its
 * north-east corner.
 */
package com.amap.api.maps.model;

public class LatLngBounds {

    public final LatLng southwest;
    public final LatLng northeast;

    public LatLngBounds(LatLng southwest, LatLng northeast) {
        this.southwest = southwest;
        this.northeast = northeast;
    }
}
