/*
 * Paged keyword request filtered by a topic id, plus a request with no arguments.
 */
package com.elnofen.asset.present;

public interface AssetInspectPresent {

    void getAssetData(String keyword, int pageNum, int pageSize, int topicId);

    void getAssetInspectRange();
}
