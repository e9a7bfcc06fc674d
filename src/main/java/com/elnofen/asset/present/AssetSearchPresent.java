/*
 * Paged keyword search with a time string and page size before page number, a collection load, and
 * a collect call taking two id lists.
 */
package com.elnofen.asset.present;

import java.util.List;

public interface AssetSearchPresent {


    void getAssetData(String keyword, String minAreaTime, int pageSize, int pageNum);


    void getColletionData();


    void collectAsset(List<Long> collectId, List<Long> collectIds);
}
