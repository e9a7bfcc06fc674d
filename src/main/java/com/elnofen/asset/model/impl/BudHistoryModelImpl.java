/*
 * Requests one page of history for an id and passes the returned data to the BudHistoryListener.
 * The request runs on the RxJava IO scheduler, and showData is called on the Android main thread,
 * only from onSuccess.
 */
package com.elnofen.asset.model.impl;

import android.content.Context;

import com.elnofen.asset.base.BaseObjectModel;
import com.elnofen.asset.entity.BudHistory;
import com.elnofen.asset.model.BudHistoryModel;
import com.elnofen.asset.net.BaseSubscriber;
import com.elnofen.asset.net.NetworkManager;
import com.elnofen.asset.present.BudHistoryListener;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BudHistoryModelImpl implements BudHistoryModel {
    Context context;
    BudHistoryListener listener;

    public BudHistoryModelImpl(Context context, BudHistoryListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void getdata(long id, int current, int size) {
        // Arguments are forwarded unchanged: the id first, then the page number and page size.
        Observable<BaseObjectModel<BudHistory>> observable = NetworkManager.getInstance().getBudHistroy(id, current, size);
        observable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new BaseSubscriber<BaseObjectModel<BudHistory>>(context) {
            @Override
            public void onSuccess(BaseObjectModel<BudHistory> budHistoryBaseObjectModel) {
                super.onSuccess(budHistoryBaseObjectModel);
                listener.showData(budHistoryBaseObjectModel.data);
            }
        });
    }
}
