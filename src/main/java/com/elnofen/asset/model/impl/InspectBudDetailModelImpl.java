/*
 * Fetches one inspection detail by id on an io thread and passes the returned data to the listener
 * on the main thread.
 */
package com.elnofen.asset.model.impl;

import android.content.Context;

import com.elnofen.asset.base.BaseObjectModel;
import com.elnofen.asset.entity.InspectBudDetail;
import com.elnofen.asset.model.InspectBudDetailModel;
import com.elnofen.asset.net.BaseSubscriber;
import com.elnofen.asset.net.NetworkManager;
import com.elnofen.asset.present.InspectBudDetailListener;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class InspectBudDetailModelImpl implements InspectBudDetailModel {
    Context context;
    InspectBudDetailListener listener;

    public InspectBudDetailModelImpl(Context context, InspectBudDetailListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void getData(long id) {
        // Only the success path is overridden; otherwise BaseSubscriber's own handling runs and
        // showData is not called.
        NetworkManager.getInstance().getInspectBudDetail(id).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new BaseSubscriber<BaseObjectModel<InspectBudDetail>>(context){
            @Override
            public void onSuccess(BaseObjectModel<InspectBudDetail> model) {
                super.onSuccess(model);
                // model.data is passed on as is, with no null check.
                listener.showData(model.data);
            }
        });
    }
}
