/*
 * Single callback delivering AssetBaseInfo together with an int status.
 */
package com.elnofen.asset.present;

import com.elnofen.asset.entity.AssetBaseInfo;

public interface AssetMsgListener {
    void showData(AssetBaseInfo assetBaseInfo,int status);
}
