/*
 * Single callback handing the screen the FixAssetList it displays.
 */
package com.elnofen.asset.view;

import com.elnofen.asset.entity.FixAssetList;

/**
 * View side of FixAssetListPresentImpl.
 */
public interface FixAssetListView {
    void showData(FixAssetList fixAssets);
}
