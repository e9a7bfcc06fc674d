/*
 * Stand-in for the AMap navigation SDK (com.amap.api.navi.INaviInfoCallback): navigation runs in
 * the vendor's navigation screens on a device and cannot run here. Only named as a parameter
 * type; the app passes null.
 */
package com.amap.api.navi;

public interface INaviInfoCallback {
}
