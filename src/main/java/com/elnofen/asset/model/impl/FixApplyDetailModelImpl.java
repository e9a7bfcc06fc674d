/*
 * Loads one repair application by id and submits its confirmation (company, period and confirmed
 * amount) as JSON. Each success is reported to the listener. Both requests subscribe on the io
 * scheduler and deliver on the main thread, and failures are left to BaseSubscriber.
 */
package com.elnofen.asset.model.impl;

import android.content.Context;

import com.google.gson.Gson;
import com.elnofen.asset.base.BaseObjectModel;
import com.elnofen.asset.entity.FixApplyCommit;
import com.elnofen.asset.entity.FixApplyDetail;
import com.elnofen.asset.model.FixApplyDetailModel;
import com.elnofen.asset.net.BaseSubscriber;
import com.elnofen.asset.net.NetworkManager;
import com.elnofen.asset.present.FixApplyDetailListener;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FixApplyDetailModelImpl implements FixApplyDetailModel {
    Context context;
    FixApplyDetailListener listener;

    public FixApplyDetailModelImpl(Context context, FixApplyDetailListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void getData(long id) {
        NetworkManager.getInstance()
                .getFixDetail(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<FixApplyDetail>>(context) {
                    @Override
                    public void onSuccess(BaseObjectModel<FixApplyDetail> o) {
                        super.onSuccess(o);
                        // The whole FixApplyDetail payload goes to the listener unchanged.
                        listener.showData(o.data);
                    }
                });
    }

    @Override
    public void sendCommit(long id, String buildCompany, String period, String confirmMoney) {
        // No input checks happen here: the id and the three strings go into FixApplyCommit as
        // given, Gson serialises it, and the body is sent with commitFix.
        FixApplyCommit fixApplyCommit = new FixApplyCommit();
        fixApplyCommit.setId(id);
        fixApplyCommit.setBuildCompany(buildCompany);
        fixApplyCommit.setPeriod(period);
        fixApplyCommit.setConfirmMoney(confirmMoney);
        Gson gson = new Gson();
        String route = gson.toJson(fixApplyCommit);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), route);
        NetworkManager.getInstance()
                .commitFix(requestBody)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<Object>>(context) {
                    @Override
                    public void onSuccess(BaseObjectModel<Object> o) {
                        super.onSuccess(o);
                        // Success carries no data, so the listener is only told that the commit
                        // went through.
                        listener.onSuccess();
                    }
                });
    }
}
