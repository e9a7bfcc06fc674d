/*
 * Java-serializable item with an id, label, count and select flag; label, number and select can be
 * changed, while id keeps its first value.
 */
package com.elnofen.asset.entity;

import java.io.Serializable;

public class CollectionBean implements Serializable {
    /**
     * A fixed version id keeps serialized forms readable after compatible changes to the class.
     */
    private static final long serialVersionUID = 1L;

    private String id;
    private String label;
    private int number;
    private boolean select;

    public String getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
