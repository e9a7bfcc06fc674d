/*
 * Stand-in for the AMap SDK (com.amap.api.maps.model.BitmapDescriptorFactory): the served AMap
 * jars carry ARM-only native libraries and cannot load on this JVM.
 */
package com.amap.api.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptorFactory {

    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        return new BitmapDescriptor(bitmap);
    }
}
