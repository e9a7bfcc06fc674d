/*
 * Stand-in for the AMap SDK (com.amap.api.maps.model.TileOverlayOptions): the served AMap jars
 * carry ARM-only native libraries and cannot load on this JVM.
 */
package com.amap.api.maps.model;

public class TileOverlayOptions {

    private HeatmapTileProvider tileProvider;

    public TileOverlayOptions tileProvider(HeatmapTileProvider tileProvider) {
        this.tileProvider = tileProvider;
        return this;
    }

    public HeatmapTileProvider getTileProvider() {
        return tileProvider;
    }
}
