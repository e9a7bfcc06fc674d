/*
 * Submits a FixBud repair request as JSON and loads the list of repair types, sending each result
 * to the listener. Both calls run on the io scheduler and report on the main thread, and failures
 * are left to BaseSubscriber.
 */
package com.elnofen.asset.model.impl;

import android.content.Context;

import com.google.gson.Gson;
import com.elnofen.asset.base.BaseListModel;
import com.elnofen.asset.base.BaseObjectModel;
import com.elnofen.asset.entity.FixBud;
import com.elnofen.asset.entity.FixType;
import com.elnofen.asset.model.FixApplyModel;
import com.elnofen.asset.net.BaseSubscriber;
import com.elnofen.asset.net.NetworkManager;
import com.elnofen.asset.present.FixApplyListener;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FixApplyModelImpl implements FixApplyModel {
    Context context;
    FixApplyListener listener;

    public FixApplyModelImpl(Context context, FixApplyListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void applyFix(FixBud fixBud) {
        // The fixBud object is serialised exactly as the caller built it, without validation.
        Gson gson = new Gson();
        String route = gson.toJson(fixBud);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), route);
        NetworkManager.getInstance()
                .fixBud(requestBody)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<Object>>(context) {
                    @Override
                    public void onSuccess(BaseObjectModel<Object> o) {
                        super.onSuccess(o);
                        // Only success reaches the listener, and it carries no data.
                        listener.onSuccess();
                    }
                });
    }

    @Override
    public void getFixType() {
        // Repair types come back wrapped in a BaseListModel, so getList unwraps them before they
        // reach showFixType.
        NetworkManager.getInstance()
                .getFixType()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseListModel<FixType>>(context) {
                    @Override
                    public void onSuccess(BaseListModel<FixType> o) {
                        super.onSuccess(o);
                        listener.showFixType(o.getList());
                    }
                });
    }
}
