/*
 * Declares one callback that receives a FixAssetList.
 */
package com.elnofen.asset.present;

import com.elnofen.asset.entity.FixAssetList;

public interface FixAssetListener {
    void showData(FixAssetList fixAsset);
}
