/*
 * Single callback delivering one AssetList result.
 */
package com.elnofen.asset.present;

import com.elnofen.asset.entity.AssetList;

public interface AssetLocationListener {

    void showList(AssetList assetLists);
}
