/*
 * Delivers one AssetList, then two lists of the same AssetMap type, one through showPrice and one
 * through showNum.
 */
package com.elnofen.asset.present;

import com.elnofen.asset.entity.AssetList;
import com.elnofen.asset.entity.AssetMap;

import java.util.List;

public interface AssetMapListener {

    void showList(AssetList assetLists);

    void showPrice(List<AssetMap> assetMapPrices);

    void showNum(List<AssetMap> assetMapPrices);
}
