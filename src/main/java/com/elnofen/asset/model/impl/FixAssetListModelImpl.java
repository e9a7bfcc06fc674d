/*
 * Loads a page of repair assets for one id and forwards the page to listener.showData, using the
 * same getFixAsset request as the keyword search.
 */
package com.elnofen.asset.model.impl;

import android.content.Context;

import com.elnofen.asset.base.BaseObjectModel;
import com.elnofen.asset.entity.FixAssetList;
import com.elnofen.asset.model.FixAssetListModel;
import com.elnofen.asset.net.BaseSubscriber;
import com.elnofen.asset.net.NetworkManager;
import com.elnofen.asset.present.FixAssetListListener;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FixAssetListModelImpl implements FixAssetListModel {
    Context context;
    FixAssetListListener listener;

    public FixAssetListModelImpl(Context context, FixAssetListListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void getData(int page, int pageSize, long id) {
        NetworkManager.getInstance()
                .getFixAsset(page, pageSize, null, id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<FixAssetList>>(context) {
                    @Override
                    public void onSuccess(BaseObjectModel<FixAssetList> o) {
                        super.onSuccess(o);
                        listener.showData(o.data);
                    }
                });
    }
}
