/*
 * Paged asset search by keyword and code, plus a collection fetch and a collectAsset call that
 * takes two Long lists.
 */
package com.elnofen.asset.model;

import java.util.List;

public interface AssetSearchModel {
    void getAssetData(String keyword, String code, int pageNum, int pageSize);

    void getColletionData();

    void collectAsset(List<Long> assetId, List<Long> assetClassifyId);
}
