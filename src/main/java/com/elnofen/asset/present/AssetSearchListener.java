/*
 * Receives search results as an AssetList, an error message, CollectionBean entries, and a success
 * signal with no data.
 */
package com.elnofen.asset.present;

import com.elnofen.asset.entity.AssetList;
import com.elnofen.asset.entity.CollectionBean;

import java.util.List;

public interface AssetSearchListener {

    void assetData(AssetList assetLists);

    void error(String msg);

    void collectionData(List<CollectionBean> list);

    void collectionSuccess();
}
