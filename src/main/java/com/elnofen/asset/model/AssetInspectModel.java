/*
 * Paged keyword query filtered by an int inspectId, plus a range fetch.
 */
package com.elnofen.asset.model;

public interface AssetInspectModel {
    void getAssetData(String keyword, int inspectId, int pageNum, int pageSize);

    void getAssetInspectRange();
}
