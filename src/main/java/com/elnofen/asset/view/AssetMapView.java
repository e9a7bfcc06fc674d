/*
 * Delivers an AssetList and, separately, two AssetMap lists through showPrice and showNum.
 */
package com.elnofen.asset.view;

import com.elnofen.asset.entity.AssetList;
import com.elnofen.asset.entity.AssetMap;

import java.util.List;

/**
 * View side of AssetMapPresentImpl.
 */
public interface AssetMapView {
    void showList(AssetList assetLists);

    void showPrice(List<AssetMap> assetMapPrices);

    void showNum(List<AssetMap> assetMapPrices);
}
