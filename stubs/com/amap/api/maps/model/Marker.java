/*
 * Stand-in for the AMap SDK (com.amap.api.maps.model.Marker): the served AMap jars carry ARM-only
 * native libraries and cannot load on this JVM. A marker kept by AMap in memory; MapView draws it
 * and hit-tests taps against it.
 */
package com.amap.api.maps.model;

public class Marker {

    private final LatLng position;
    private BitmapDescriptor icon;
    private final Runnable onChange;

    /** onChange is run when the marker's look changes, so its map can redraw. */
    public Marker(MarkerOptions options, Runnable onChange) {
        this.position = options.getPosition();
        this.icon = options.getIcon();
        this.onChange = onChange;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
        if (onChange != null) {
            onChange.run();
        }
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }
}
