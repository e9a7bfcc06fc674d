/*
 * Read-only wrapper around one value string, which is null when the response omits it.
 */
package com.elnofen.asset.entity;

public class SystemDic {
    private String value;

    public String getValue() {
        return value;
    }
}
