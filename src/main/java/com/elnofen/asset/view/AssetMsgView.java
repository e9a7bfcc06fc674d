/*
 * Receives an AssetBaseInfo together with an int status.
 */
package com.elnofen.asset.view;

import com.elnofen.asset.entity.AssetBaseInfo;

/**
 * View side of AssetMsgPresentImpl.
 */
public interface AssetMsgView {
    void showData(AssetBaseInfo assetBaseInfo, int status);
}
