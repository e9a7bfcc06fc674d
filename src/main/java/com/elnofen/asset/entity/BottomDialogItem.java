/*
 * Fixed pair of an int icon resource id and a label, both set in the constructor and never changed
 * afterwards.
 */
package com.elnofen.asset.entity;

/**
 * One row (icon and text) of BottomChooseDialog.
 */
public class BottomDialogItem {
    private int iconRes;
    private String text;

    public BottomDialogItem(int iconRes, String text) {
        this.iconRes = iconRes;
        this.text = text;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getText() {
        return text;
    }
}
