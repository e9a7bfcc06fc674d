/*
 * Presenter for the list of assets under one fault. It forwards a paged request for a fault id to
 * the model and passes the returned FixAssetList to the view.
 */
package com.elnofen.asset.present.impl;

import android.content.Context;

import com.elnofen.asset.entity.FixAssetList;
import com.elnofen.asset.model.FixAssetListModel;
import com.elnofen.asset.model.impl.FixAssetListModelImpl;
import com.elnofen.asset.present.FixAssetListListener;
import com.elnofen.asset.present.FixAssetListPresent;
import com.elnofen.asset.view.FixAssetListView;

public class FixAssetListPresentImpl implements FixAssetListPresent,FixAssetListListener {
    FixAssetListView view;
    FixAssetListModel model;
    public FixAssetListPresentImpl(Context context) {
        // The Context must implement FixAssetListView, since it is cast and used as the view.
        this.view = (FixAssetListView)context;
        model = new FixAssetListModelImpl(context,this);
    }

    @Override
    public void getData(int pageSize, int pageNum, long faultId) {
        // The fault id is a long and is forwarded with the paging values unchanged.
        model.getData(pageSize, pageNum, faultId);
    }

    @Override
    public void showData(FixAssetList list) {
        view.showData(list);
    }
}
