/*
 * Single callback handing the screen the FixAssetList it displays.
 */
package com.elnofen.asset.view;

import com.elnofen.asset.entity.FixAssetList;

/**
 * View side of FixAssetPresentImpl.
 */
public interface FixAssetView {
    void showData(FixAssetList fixAsset);
}
