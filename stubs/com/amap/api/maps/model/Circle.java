/*
 * Stand-in for the AMap SDK (com.amap.api.maps.model.Circle): the served AMap jars carry ARM-only
 * native libraries and cannot load on this JVM. A circle kept by AMap in memory and drawn by
 * MapView.
 */
package com.amap.api.maps.model;

public class Circle {

    private final CircleOptions options;

    public Circle(CircleOptions options) {
        this.options = options;
    }

    public LatLng getCenter() {
        return options.getCenter();
    }

    /** Radius in metres. */
    public double getRadius() {
        return options.getRadius();
    }

    public int getFillColor() {
        return options.getFillColor();
    }

    public float getStrokeWidth() {
        return options.getStrokeWidth();
    }
}
