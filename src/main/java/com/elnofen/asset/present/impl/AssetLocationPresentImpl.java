/*
 * Presenter that asks AssetLocationModelImpl for a filtered page of assets and passes the
 * resulting AssetList to the view through showList.
 */
package com.elnofen.asset.present.impl;

import android.content.Context;

import com.elnofen.asset.entity.AssetList;
import com.elnofen.asset.model.AssetLocationModel;
import com.elnofen.asset.model.impl.AssetLocationModelImpl;
import com.elnofen.asset.present.AssetLocationListener;
import com.elnofen.asset.present.AssetLocationPresent;
import com.elnofen.asset.view.AssetLocationView;

public class AssetLocationPresentImpl implements AssetLocationPresent, AssetLocationListener {
    AssetLocationView view;
    AssetLocationModel model;
    public AssetLocationPresentImpl(Context context, AssetLocationView view){
        // The view is given separately from the context, so it can be any object implementing
        // AssetLocationView.
        this.view = view;
        model = new AssetLocationModelImpl(context, this);
    }
    @Override
    public void showList(AssetList list) {
        view.showList(list);
    }

    @Override
    public void getAssetData(String type, int page, int size, int signType, String taskId, String assetType, Integer flag) {
        // flag is a boxed Integer, so null can be passed, and it reaches the model as is; the
        // other arguments are likewise forwarded unchanged.
        model.getAssetData(type, page, size, signType, taskId, assetType, flag);
    }
}
