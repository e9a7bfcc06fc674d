/*
 * Stand-in for the AMap SDK (com.amap.api.maps.model.CustomMapStyleOptions): the served AMap jars
 * carry ARM-only native libraries and cannot load on this JVM. The style files only matter to the
 * vendor's renderer; the options are kept as given.
 */
package com.amap.api.maps.model;

public class CustomMapStyleOptions {

    private boolean enable;
    private String styleDataPath;
    private String styleExtraPath;

    public CustomMapStyleOptions setEnable(boolean enable) {
        this.enable = enable;
        return this;
    }

    public CustomMapStyleOptions setStyleDataPath(String path) {
        this.styleDataPath = path;
        return this;
    }

    public CustomMapStyleOptions setStyleExtraPath(String path) {
        this.styleExtraPath = path;
        return this;
    }

    public boolean isEnable() {
        return enable;
    }

    public String getStyleDataPath() {
        return styleDataPath;
    }

    public String getStyleExtraPath() {
        return styleExtraPath;
    }
}
