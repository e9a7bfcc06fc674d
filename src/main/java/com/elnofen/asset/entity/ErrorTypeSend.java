/*
 * Constructor-only pair of strings with no accessors, so its values are fixed once the object is
 * created.
 */
package com.elnofen.asset.entity;

/**
 * A danger type with its checked child types joined by commas.
 */
public class ErrorTypeSend {
    private String type;
    private String childType;

    public ErrorTypeSend(String type, String childType) {
        this.type = type;
        this.childType = childType;
    }
}
