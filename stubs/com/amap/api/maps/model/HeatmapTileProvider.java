/*
 * Stand-in for the AMap SDK (com.amap.api.maps.model.HeatmapTileProvider): the served AMap jars
 * carry ARM-only native libraries and cannot load on this JVM. Holds the heat map's points,
 * gradient and radius; tiles are the vendor renderer's business.
 */
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class HeatmapTileProvider {

    private final List<LatLng> data;
    private final Gradient gradient;
    private final int radius;

    private HeatmapTileProvider(Builder builder) {
        this.data = builder.data;
        this.gradient = builder.gradient;
        this.radius = builder.radius;
    }

    public List<LatLng> getData() {
        return data;
    }

    public Gradient getGradient() {
        return gradient;
    }

    public int getRadius() {
        return radius;
    }

    public static class Builder {

        private List<LatLng> data;
        private Gradient gradient;
        private int radius = 12;

        public Builder data(Collection<LatLng> data) {
            this.data = new ArrayList<>(data);
            return this;
        }

        public Builder gradient(Gradient gradient) {
            this.gradient = gradient;
            return this;
        }

        public Builder radius(int radius) {
            this.radius = radius;
            return this;
        }

        public HeatmapTileProvider build() {
            if (data == null) {
                throw new IllegalStateException("No input points.");
            }
            return new HeatmapTileProvider(this);
        }
    }
}
