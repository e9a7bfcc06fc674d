/*
 * Requests the full list of version records from the server on the io scheduler and passes the
 * returned list to the listener's showData on the main thread. Failures are left to the base
 * subscriber, since onFail is not overridden.
 */
package com.elnofen.asset.model.impl;

import android.content.Context;

import com.elnofen.asset.base.BaseObjectModel;
import com.elnofen.asset.entity.UpdateMsgs;
import com.elnofen.asset.model.UpdateVersionModel;
import com.elnofen.asset.net.BaseSubscriber;
import com.elnofen.asset.net.NetworkManager;
import com.elnofen.asset.present.UpDateVersionListener;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UpdateVersionModelImp implements UpdateVersionModel {

    UpDateVersionListener listener;
    Context context;

    public UpdateVersionModelImp(Context context, UpDateVersionListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void getData() {
        NetworkManager.getInstance().
                getAllVersion().observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).
                subscribe(new BaseSubscriber<BaseObjectModel<List<UpdateMsgs>>>(context) {
                    @Override
                    public void onSuccess(BaseObjectModel<List<UpdateMsgs>> listBaseObjectModel) {
                        // The base success handling runs before the list is handed over.
                        super.onSuccess(listBaseObjectModel);
                        listener.showData(listBaseObjectModel.data);
                    }
                });
    }
}
