/*
 * Stand-in for the AMap location SDK (com.amap.api.location.AMapLocationListener): the served
 * AMap jars carry ARM-only native libraries and cannot load on this JVM.
 */
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
