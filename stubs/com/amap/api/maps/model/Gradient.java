/*
 * Stand-in for the AMap SDK (com.amap.api.maps.model.Gradient): the served AMap jars carry
 * ARM-only native libraries and cannot load on this JVM. Colours of a heat map at given
 * intensities.
 */
package com.amap.api.maps.model;

public class Gradient {

    private final int[] colors;
    private final float[] startPoints;

    public Gradient(int[] colors, float[] startPoints) {
        if (colors == null || startPoints == null || colors.length != startPoints.length) {
            throw new IllegalArgumentException("colors and startPoints should be same length");
        }
        this.colors = colors.clone();
        this.startPoints = startPoints.clone();
    }

    public int[] getColors() {
        return colors;
    }

    public float[] getStartPoints() {
        return startPoints;
    }
}
