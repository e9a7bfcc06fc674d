/*
 * Presenter for the asset detail screen. Requests for images, collection data, collecting, base
 * data and base info go to AssetDetailModelImpl. The model answers through AssetDetailListener,
 * and each answer goes to AssetDetailView, in one case under a different method name. The Context
 * must also implement AssetDetailView.
 */
package com.elnofen.asset.present.impl;

import android.content.Context;
import android.graphics.Bitmap;

import com.elnofen.asset.entity.AssetBaseInfo;
import com.elnofen.asset.entity.AssetList;
import com.elnofen.asset.entity.CollectionBean;
import com.elnofen.asset.entity.images;
import com.elnofen.asset.model.AssetDetailModel;
import com.elnofen.asset.model.impl.AssetDetailModelImpl;
import com.elnofen.asset.present.AssetDetailListener;
import com.elnofen.asset.present.AssetDetailPresent;
import com.elnofen.asset.view.AssetDetailView;

import java.util.List;

public class AssetDetailPresentImpl implements AssetDetailPresent, AssetDetailListener {
    AssetDetailModel model;
    AssetDetailView view;

    public AssetDetailPresentImpl(Context context) {
        model = new AssetDetailModelImpl(context, this);
        // The model is built before this cast, so the model must not call back from its
        // constructor while view is still null.
        view = (AssetDetailView) context;
    }

    @Override
    public void showCollection(List<CollectionBean> collectionBeans) {
        view.showCollection(collectionBeans);

    }

    @Override
    public void onError(String msg) {
        view.onError(msg);

    }

    @Override
    public void CommitSuccess() {
        view.CommitSuccess();
    }

    /**
     * The listener method is named images but the view method is showListImage; keep both in step
     * when renaming.
     */
    @Override
    public void images(List<images> list) {
        view.showListImage(list);
    }

    @Override
    public void showsingleData(AssetList.RecordsBean recordsBean) {
        view.showsingleData(recordsBean);
    }

    @Override
    public void getSharePic(Bitmap bitmap) {
        view.getSharePic(bitmap);
    }

    /**
     * getBaseMsg is overloaded. This version, taking an AssetBaseInfo, is the model's callback to
     * the view. The getBaseMsg(long) below starts the request, and the argument type decides which
     * one runs.
     */
    @Override
    public void getBaseMsg(AssetBaseInfo assetBaseInfo) {
        view.getBaseMsg(assetBaseInfo);
    }

    @Override
    public void getImages(String id) {
        model.getImages(id);
    }

    @Override
    public void getColletionData() {
        model.getColletionData();
    }

    @Override
    public void collectAsset(List<Long> assets1, List<Long> assets2) {
        // Both id lists are forwarded in the same order; nothing here merges, checks or
        // deduplicates them.
        model.collectAsset(assets1, assets2);
    }

    @Override
    public void getBaseData(long id) {
        // getBaseData and getBaseMsg(long) both take a numeric id but call different model
        // methods.
        model.getBaseData(id);
    }

    @Override
    public void getBaseMsg(long id) {
        model.getBaseMsg(id);
    }
}
