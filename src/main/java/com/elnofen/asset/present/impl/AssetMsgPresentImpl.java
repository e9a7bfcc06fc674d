/*
 * Presenter that loads an asset's base info through AssetMsgModelImpl and passes the AssetBaseInfo
 * and flag from the model's callback on to the view.
 */
package com.elnofen.asset.present.impl;

import android.content.Context;

import com.elnofen.asset.entity.AssetBaseInfo;
import com.elnofen.asset.model.AssetMsgModel;
import com.elnofen.asset.model.impl.AssetMsgModelImpl;
import com.elnofen.asset.present.AssetMsgListener;
import com.elnofen.asset.view.AssetMsgView;

/**
 * It implements AssetMsgModel itself, so it offers the same getData(long, int) call as the model
 * it wraps and can be used wherever that interface is expected.
 */
public class AssetMsgPresentImpl implements AssetMsgModel, AssetMsgListener {
    AssetMsgView view;
    AssetMsgModel model;
    public AssetMsgPresentImpl(AssetMsgView view, Context context){
        this.view = view;
        model = new AssetMsgModelImpl(context, this);
    }

    @Override
    public void getData(long id, int flag) {
        model.getData(id, flag);
    }

    @Override
    public void showData(AssetBaseInfo assetBaseInfo, int flag) {
        view.showData(assetBaseInfo, flag);
    }
}
