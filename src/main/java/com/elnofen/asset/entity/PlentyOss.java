/*
 * Pairs a list of object names with one style string, set only in the constructor and exposed by
 * no getter.
 */
package com.elnofen.asset.entity;

import java.util.ArrayList;

public class PlentyOss {
    private ArrayList<String> objectName;
    private String style;

    public PlentyOss(ArrayList<String> objectName, String style) {
        this.objectName = objectName;
        this.style = style;
    }
}
