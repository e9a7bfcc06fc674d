/*
 * Searches repair assets by page, keyword and project. An earlier search still in flight is
 * cancelled first, so a late reply cannot overwrite a newer result.
 */
package com.elnofen.asset.model.impl;

import android.content.Context;

import com.elnofen.asset.base.BaseObjectModel;
import com.elnofen.asset.entity.FixAssetList;
import com.elnofen.asset.model.FixAssetModel;
import com.elnofen.asset.net.BaseSubscriber;
import com.elnofen.asset.net.NetworkManager;
import com.elnofen.asset.present.FixAssetListener;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FixAssetModelImpl implements FixAssetModel {
    Context context;
    FixAssetListener listener;
    /**
     * Holds the subscription of the most recent search; it stays null until the first getData
     * call.
     */
    Subscription subscriptionResult;

    public FixAssetModelImpl(Context context, FixAssetListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void getData(int page, int pageSize, String keyWord, Long projectId) {
        // drop the previous request so only the latest result is shown
        if (subscriptionResult != null) {
            subscriptionResult.unsubscribe();
        }
        // The subscription is kept so that the next getData call can unsubscribe it.
        subscriptionResult = NetworkManager.getInstance()
                .getFixAsset(page, pageSize, keyWord, projectId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<FixAssetList>>(context, false) {
                    @Override
                    public void onSuccess(BaseObjectModel<FixAssetList> o) {
                        super.onSuccess(o);
                        listener.showData(o.data);
                    }
                });
    }
}
