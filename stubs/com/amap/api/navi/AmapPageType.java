/*
 * Stand-in for the AMap navigation SDK (com.amap.api.navi.AmapPageType): navigation runs in the
 * vendor's navigation screens on a device and cannot run here.
 */
package com.amap.api.navi;

public enum AmapPageType {
    ROUTE
}
