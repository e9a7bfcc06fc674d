/*
 * Presenter for a fix-asset list filtered by a search string and contract. It forwards the query
 * to the model and shows the FixAssetList the model reports.
 */
package com.elnofen.asset.present.impl;

import android.content.Context;

import com.elnofen.asset.entity.FixAssetList;
import com.elnofen.asset.model.FixAssetModel;
import com.elnofen.asset.model.impl.FixAssetModelImpl;
import com.elnofen.asset.present.FixAssetListener;
import com.elnofen.asset.present.FixAssetPresent;
import com.elnofen.asset.view.FixAssetView;

public class FixAssetPresentImpl implements FixAssetListener,FixAssetPresent{
    FixAssetView view;
    FixAssetModel model;
    public FixAssetPresentImpl(Context context) {
        // The cast means the Context must implement FixAssetView.
        this.view = (FixAssetView) context;
        model = new FixAssetModelImpl(context,this);
    }

    @Override
    public void showData(FixAssetList list) {
        view.showData(list);
    }

    @Override
    public void getData(int pageSize, int pageNum, String sj, Long contractId) {
        // contractId is a boxed Long, so null is passed through to the model as well as a real id;
        // sj is forwarded as given.
        model.getData(pageSize, pageNum, sj, contractId);
    }
}
