/*
 * The constructor takes icon before title, the reverse of the field order, and neither value can
 * change afterwards.
 */
package com.elnofen.asset.entity;

/**
 * A home-screen button: icon resource and title.
 */
public class RvButton {
    private String title;
    private int icon;

    public RvButton(int icon, String title) {
        this.icon = icon;
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }
}
