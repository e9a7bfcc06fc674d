/*
 * Loads the asset lists attached to an approval and passes each to its own ApprovalListListener
 * method: priced assets to showData, plain assets to showNormalData, evaluated assets to
 * showEvaluationData and rent units to showRentData. Every request runs on the io scheduler and
 * reports on the Android main thread after BaseSubscriber.onSuccess. The four loaders share only
 * the context and listener and can be called in any order.
 */
package com.elnofen.asset.model.impl;

import android.content.Context;

import com.elnofen.asset.base.BaseListModel;
import com.elnofen.asset.entity.process.EvaluationAssetBean;
import com.elnofen.asset.entity.process.MortgageAssetBean;
import com.elnofen.asset.entity.process.NormalAssetBean;
import com.elnofen.asset.entity.process.RentUnitListData;
import com.elnofen.asset.model.ApprovalListModel;
import com.elnofen.asset.net.BaseSubscriber;
import com.elnofen.asset.net.NetworkManager;
import com.elnofen.asset.present.ApprovalListListener;
import com.google.gson.Gson;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Asset lists shown from an approval: priced assets, evaluated assets, plain assets and rent units.
 */
public class ApprovalListModelImp implements ApprovalListModel {

    Context context;
    ApprovalListListener listener;

    /**
     * Both references are kept for the subscribers, which call back after the request methods
     * return.
     */
    public ApprovalListModelImp(Context context, ApprovalListListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * keyword is the price label; the list is looked up by the process instance alone.
     */
    @Override
    public void getList(String keyword, String process_code) {
        // Rows decode as MortgageAssetBean, whose money is a nullable Double.
        NetworkManager.getInstance().getPriceAssets(process_code).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseListModel<MortgageAssetBean>>(context) {
                    @Override
                    public void onSuccess(BaseListModel<MortgageAssetBean> model) {
                        super.onSuccess(model);
                        listener.showData(model.getList());
                    }
                });
    }

    /**
     * keyword is the comma-separated asset id list.
     */
    @Override
    public void getNormal(String keyword) {
        // The string goes out unchanged as the assetId query value, for example 3,7,9; a null
        // keyword drops the parameter.
        NetworkManager.getInstance().getApprovalAssets(keyword).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseListModel<NormalAssetBean>>(context) {
                    @Override
                    public void onSuccess(BaseListModel<NormalAssetBean> model) {
                        super.onSuccess(model);
                        listener.showNormalData(model.getList());
                    }
                });
    }

    /**
     * keyword is the process instance id.
     */
    @Override
    public void getEvaluationList(String keyword) {
        // Rows decode as EvaluationAssetBean, which adds nullable price and rental to money.
        NetworkManager.getInstance().getEvaluationAssets(keyword).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseListModel<EvaluationAssetBean>>(context) {
                    @Override
                    public void onSuccess(BaseListModel<EvaluationAssetBean> model) {
                        super.onSuccess(model);
                        listener.showEvaluationData(model.getList());
                    }
                });
    }

    /**
     * The ids are sent as a JSON array; mark is the caller's typeId.
     */
    @Override
    public void getUnitList(List<String> positionList, int mark) {
        // Gson turns a list holding "12" and "15" into the JSON array ["12","15"], and a null list
        // into the JSON literal null.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(positionList));
        // mark travels as a query parameter beside the POST body and is always sent, since it is a
        // primitive int.
        NetworkManager.getInstance().getRentUnits(body, mark).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseListModel<RentUnitListData>>(context) {
                    @Override
                    public void onSuccess(BaseListModel<RentUnitListData> model) {
                        super.onSuccess(model);
                        listener.showRentData(model.getList());
                    }
                });
    }
}
