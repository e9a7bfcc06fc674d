/*
 * Stand-in for the AMap SDK (com.amap.api.maps.model.Polyline): the served AMap jars carry
 * ARM-only native libraries and cannot load on this JVM. A line kept by AMap in memory and drawn
 * by MapView.
 */
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

public class Polyline {

    private final List<LatLng> points;
    private final float width;
    private final int color;

    public Polyline(PolylineOptions options) {
        this.points = new ArrayList<>(options.getPoints());
        this.width = options.getWidth();
        this.color = options.getColor();
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public float getWidth() {
        return width;
    }

    public int getColor() {
        return color;
    }
}
