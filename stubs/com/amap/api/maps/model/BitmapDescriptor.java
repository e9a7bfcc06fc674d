/*
 * Stand-in for the AMap SDK (com.amap.api.maps.model.BitmapDescriptor): the served AMap jars carry
 * ARM-only native libraries and cannot load on this JVM. Holds the bitmap a marker is drawn with.
 */
package com.amap.api.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {

    private final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
