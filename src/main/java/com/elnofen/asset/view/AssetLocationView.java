/*
 * Receives an AssetList for the view to show.
 */
package com.elnofen.asset.view;

import com.elnofen.asset.entity.AssetList;

/**
 * View side of AssetLocationPresentImpl.
 */
public interface AssetLocationView {
    void showList(AssetList assetLists);
}
