/*
 * Loads, updates and re-reads a single record, reporting through the BudDetailListener. getData
 * waits for a device location fix and then requests the detail with those coordinates. fix posts a
 * JSON body that sets the handling status and remark for a record. getBudDetail fetches the record
 * by id without any location. Each request runs on the RxJava IO scheduler and reports on the
 * Android main thread.
 */
package com.elnofen.asset.model.impl;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.google.gson.Gson;
import com.elnofen.asset.base.BaseObjectModel;
import com.elnofen.asset.entity.BudAssetDetail;
import com.elnofen.asset.entity.BudList;
import com.elnofen.asset.entity.FixBud;
import com.elnofen.asset.model.BudDetailModel;
import com.elnofen.asset.net.BaseSubscriber;
import com.elnofen.asset.net.NetworkManager;
import com.elnofen.asset.present.BudDetailListener;
import com.elnofen.asset.util.GetGPSUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BudDetailModelImpl implements BudDetailModel {
    Context context;
    BudDetailListener listener;

    public BudDetailModelImpl(Context context, BudDetailListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void getData(long dealId) {
        // Setting the callback before getGpsWithGD at the end of this method makes the detail
        // request wait for a location fix. If no fix arrives, no request is sent and showDetail is
        // not called.
        GetGPSUtil.getInstance().setCallback(new GetGPSUtil.Callback() {
            @Override
            public void callback(AMapLocation location) {
                // The device's longitude and latitude from the fix are sent alongside dealId.
                NetworkManager.getInstance().getBudAssetDetail(dealId, location.getLongitude(), location.getLatitude()).
                        observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                        .subscribe(new BaseSubscriber<BaseObjectModel<BudAssetDetail>>(context) {
                            @Override
                            public void onSuccess(BaseObjectModel<BudAssetDetail> budAssetDetailBaseObjectModel) {
                                super.onSuccess(budAssetDetailBaseObjectModel);
                                listener.showDetail(budAssetDetailBaseObjectModel.data);
                            }
                        });
            }
        });
        GetGPSUtil.getInstance().getGpsWithGD(context);
    }

    @Override
    public void fix(long id, int status, String remark) {
        // The record id goes into dangerId and the status into handle, and the object is
        // serialised with Gson into a UTF-8 JSON body.
        FixBud fixBud = new FixBud();
        fixBud.setDangerId(id);
        fixBud.setHandle(status);
        fixBud.setHandleRemark(remark);
        String json = new Gson().toJson(fixBud);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),json);
        NetworkManager.getInstance().fixBud(body).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<Object>>(context) {
                    @Override
                    public void onSuccess(BaseObjectModel<Object> objectBaseObjectModel) {
                        super.onSuccess(objectBaseObjectModel);
                        // The response data is ignored and only success is reported.
                        listener.onSuccess();
                    }
                });
    }

    @Override
    public void getBudDetail(long id) {
        Observable<BaseObjectModel<BudList.RecordsBean>> observable = NetworkManager.getInstance().getBudDetail(id);
        observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<BudList.RecordsBean>>(context) {
                    @Override
                    public void onSuccess(BaseObjectModel<BudList.RecordsBean> recordsBeanBaseObjectModel) {
                        super.onSuccess(recordsBeanBaseObjectModel);
                        listener.showBudDetail(recordsBeanBaseObjectModel.data);
                    }
                });
    }
}
