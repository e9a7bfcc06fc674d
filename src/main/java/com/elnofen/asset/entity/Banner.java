/*
 * An image string and a path string; only the image can be replaced after creation.
 */
package com.elnofen.asset.entity;

public class Banner {
    private String image;
    private String path;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getPath() {
        return path;
    }
}
