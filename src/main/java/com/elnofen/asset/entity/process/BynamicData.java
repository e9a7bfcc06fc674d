/*
 * Pairs a column string with a label string; neither is assigned in the class.
 */
package com.elnofen.asset.entity.process;

public class BynamicData {
    private String column;
    private String label;

    public String getColumn() {
        return column;
    }

    public String getLabel() {
        return label;
    }
}
