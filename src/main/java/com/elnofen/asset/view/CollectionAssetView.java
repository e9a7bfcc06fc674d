/*
 * Callbacks through which the presenter shows an asset list, reports a completed deletion, or
 * passes an error text.
 */
package com.elnofen.asset.view;

import com.elnofen.asset.entity.AssetList;

/**
 * View side of CollectionPresentImpl.
 */
public interface CollectionAssetView {
    void showList(AssetList assetLists);

    void delete();

    void onError(String msg);
}
