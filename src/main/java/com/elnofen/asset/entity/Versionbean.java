/*
 * Read-only version info. versionCode is the only numeric field, so it, rather than versionName,
 * is the one that can be compared as a number.
 */
package com.elnofen.asset.entity;

public class Versionbean {
    private String desc;
    private String download;
    private int versionCode;
    private String versionName;

    public String getDesc() {
        return desc;
    }

    public String getDownload() {
        return download;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }
}
