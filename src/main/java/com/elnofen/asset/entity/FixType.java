/*
 * Read-only pair of a name string and a value string.
 */
package com.elnofen.asset.entity;

public class FixType {
    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
