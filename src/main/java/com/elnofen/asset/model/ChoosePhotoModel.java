/*
 * Fetches asset images by type and an assetIds string, and loads images or file URLs from Long id
 * lists and images lists.
 */
package com.elnofen.asset.model;

import com.elnofen.asset.entity.images;

import java.util.List;

public interface ChoosePhotoModel {
    void getAssetImage(String type, String assetIds);

    /**
     * type is a boxed Integer, so the signature allows null here and in loadFileurl.
     */
    void loadImage(List<Long> data, List<images> imgData, List<Long> dataTitle, Integer type);

    void loadFileurl(List<Long> list, List<images> data, List<Long> data1, Integer type);
}
