/*
 * Both fields are set once by the constructor and only read afterwards, so a row's label and value
 * cannot change once it is built.
 */
package com.elnofen.asset.entity;

/**
 * A label/value row of the detail list on the inspect and danger screens.
 */
public class InspectDetail {
    private String label;
    private String value;

    public InspectDetail(String label, String value) {
        this.label = label;
        this.value = value;
    }

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }
}
