/*
 * Single void fetch of one asset's data, selected by an int type.
 */
package com.elnofen.asset.model;

public interface AssetMsgModel {
    void getData(long assetId, int type);
}
