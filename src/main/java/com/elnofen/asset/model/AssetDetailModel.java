/*
 * Loads data for one asset by long assetId, but getImages takes the id as a String.
 */
package com.elnofen.asset.model;

import java.util.List;

public interface AssetDetailModel {
    void getBaseData(long assetId);

    void getImages(String assetId);

    void getBaseMsg(long assetId);

    void getColletionData();

    void collectAsset(List<Long> list, List<Long> collectIds);
}
