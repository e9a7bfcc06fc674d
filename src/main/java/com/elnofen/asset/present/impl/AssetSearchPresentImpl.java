/*
 * Presenter for asset search: keyword and category paging, collection loading and collecting go to
 * AssetSearchModelImpl. The model's four callbacks are forwarded to AssetSearchView under
 * different method names.
 */
package com.elnofen.asset.present.impl;

import android.content.Context;

import com.elnofen.asset.entity.AssetList;
import com.elnofen.asset.entity.CollectionBean;
import com.elnofen.asset.model.impl.AssetSearchModelImpl;
import com.elnofen.asset.present.AssetSearchListener;
import com.elnofen.asset.present.AssetSearchPresent;
import com.elnofen.asset.view.AssetSearchView;

import java.util.List;

public class AssetSearchPresentImpl implements AssetSearchPresent, AssetSearchListener {
    AssetSearchView view;
    AssetSearchModelImpl model;

    public AssetSearchPresentImpl(Context context) {
        view = (AssetSearchView) context;
        model = new AssetSearchModelImpl(context, this);
    }

    @Override
    public void getAssetData(String keyword, String categoryId, int page, int pageSize) {
        model.getAssetData(keyword, categoryId, page, pageSize);
    }

    @Override
    public void getColletionData() {
        model.getColletionData();
    }

    @Override
    public void collectAsset(List<Long> data1, List<Long> data2) {
        // Both id lists reach the model in the order given, with no checks here.
        model.collectAsset(data1,data2);
    }

    /**
     * Callback names differ from view names: assetData goes to refreshData, collectionData to
     * showCollection, error to showError and collectionSuccess to showAddSuccess.
     */
    @Override
    public void assetData(AssetList list) {
        view.refreshData(list);
    }

    @Override
    public void collectionData(List<CollectionBean> collectionsBeans) {
        view.showCollection(collectionsBeans);

    }

    @Override
    public void error(String msg) {
        // The message is passed as is, so a null or empty string reaches the view unchanged.
        view.showError(msg);
    }

    @Override
    public void collectionSuccess() {
        view.showAddSuccess();
    }

}
