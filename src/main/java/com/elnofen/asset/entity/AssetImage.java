/*
 * Request body set only through the constructor, with no getters or setters: asset ids, images to
 * add, ids to delete and a nullable Integer dataType.
 */
package com.elnofen.asset.entity;

import java.util.List;

public class AssetImage {
    private List<Long> assetIds;
    private List<images> images;
    private List<Long> delIds;
    private Integer dataType;

    public AssetImage(List<Long> assetIds, List<images> images, List<Long> delIds, Integer dataType) {
        this.assetIds = assetIds;
        this.images = images;
        this.delIds = delIds;
        this.dataType = dataType;
    }
}
