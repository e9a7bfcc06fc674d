/*
 * Delivers search results as an AssetList, collections, an error message, and a no-argument signal
 * after an add succeeds.
 */
package com.elnofen.asset.view;

import com.elnofen.asset.entity.AssetList;
import com.elnofen.asset.entity.CollectionBean;

import java.util.List;

/**
 * View side of AssetSearchPresentImpl.
 */
public interface AssetSearchView {
    void refreshData(AssetList list);

    void showError(String msg);

    void showCollection(List<CollectionBean> list);

    void showAddSuccess();
}
