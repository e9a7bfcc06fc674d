/*
 * Read-only description and versionName strings; there is no numeric code to compare.
 */
package com.elnofen.asset.entity;

public class UpdateMsgs {
    private String desc;
    private String versionName;

    public String getDesc() {
        return desc;
    }

    public String getVersionName() {
        return versionName;
    }
}
