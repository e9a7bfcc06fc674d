/*
 * Fetches one section of an asset's information by id and passes it to the AssetMsgListener along
 * with the section number. getData maps type 0 through 5 to a different NetworkManager request.
 * All of these requests return the same AssetBaseInfo shape and deliver the result on the Android
 * main thread.
 */
package com.elnofen.asset.model.impl;

import android.content.Context;

import com.elnofen.asset.base.BaseObjectModel;
import com.elnofen.asset.entity.AssetBaseInfo;
import com.elnofen.asset.model.AssetMsgModel;
import com.elnofen.asset.net.BaseSubscriber;
import com.elnofen.asset.net.NetworkManager;
import com.elnofen.asset.present.AssetMsgListener;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AssetMsgModelImpl implements AssetMsgModel {
    Context context;
    AssetMsgListener listener;

    public AssetMsgModelImpl(Context context, AssetMsgListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void getData(long id, int type) {
        Observable<BaseObjectModel<AssetBaseInfo>> observable = null;
        // Each type selects its own endpoint, and any type outside 0 to 5 leaves observable null.
        switch (type) {
            case 0:
                observable = NetworkManager.getInstance().AssetBase(id);
                break;
            case 1:
                observable = NetworkManager.getInstance().AssetBasic(id);
                break;
            case 2:
                observable = NetworkManager.getInstance().AssetLicense(id);
                break;
            case 3:
                observable = NetworkManager.getInstance().AssetFinance(id);
                break;
            case 4:
                observable = NetworkManager.getInstance().AssetManage(id);
                break;
            case 5:
                observable = NetworkManager.getInstance().AssetSafe(id);
                break;
        }
        // For an unknown type no request is made and the listener is never called.
        if (observable != null) {
            observable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                    .subscribe(new BaseSubscriber<BaseObjectModel<AssetBaseInfo>>(context) {
                        @Override
                        public void onSuccess(BaseObjectModel<AssetBaseInfo> assetBaseInfoBaseObjectModel) {
                            super.onSuccess(assetBaseInfoBaseObjectModel);
                            // The type is passed back so one listener can tell which section a
                            // result belongs to.
                            listener.showData(assetBaseInfoBaseObjectModel.data, type);
                        }
                    });
        }
    }
}
