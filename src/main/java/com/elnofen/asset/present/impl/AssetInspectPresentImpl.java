/*
 * Presenter for the asset inspection list: keyword-, signType- and page-based requests go to
 * AssetInspectModelImpl. The model returns an InspectList through refreshData and a long through
 * onDistance, and both go to the view.
 */
package com.elnofen.asset.present.impl;

import android.content.Context;

import com.elnofen.asset.entity.InspectList;
import com.elnofen.asset.model.AssetInspectModel;
import com.elnofen.asset.model.impl.AssetInspectModelImpl;
import com.elnofen.asset.present.AssetInspectListener;
import com.elnofen.asset.present.AssetInspectPresent;
import com.elnofen.asset.view.AssetInspectView;

public class AssetInspectPresentImpl implements AssetInspectPresent, AssetInspectListener {
    AssetInspectModel model;
    AssetInspectView view;

    public AssetInspectPresentImpl(Context context) {
        this.view = (AssetInspectView) context;
        model = new AssetInspectModelImpl(context, this);
    }

    @Override
    public void refreshData(InspectList list) {
        view.refreshData(list);
    }

    @Override
    public void onDistance(long distance) {
        view.onDistance(distance);
    }

    @Override
    public void getAssetData(String keyword, int signType, int page, int pageSize) {
        // page and pageSize go to the model unchanged; no bounds are checked here, so a zero or
        // negative value reaches the model as is.
        model.getAssetData(keyword, signType, page, pageSize);
    }

    @Override
    public void getAssetInspectRange() {
        model.getAssetInspectRange();
    }
}
