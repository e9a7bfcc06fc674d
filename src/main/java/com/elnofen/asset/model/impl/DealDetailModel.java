/*
 * Fetches one FixApplyDetail by its numeric id and passes it to a DealDetailListener on the
 * Android main thread.
 */
package com.elnofen.asset.model.impl;

import android.content.Context;

import com.elnofen.asset.base.BaseObjectModel;
import com.elnofen.asset.entity.FixApplyDetail;
import com.elnofen.asset.model.DealDatailModel;
import com.elnofen.asset.net.BaseSubscriber;
import com.elnofen.asset.net.NetworkManager;
import com.elnofen.asset.present.DealDetailListener;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DealDetailModel implements DealDatailModel {
    Context context;
    DealDetailListener listener;

    public DealDetailModel(Context context, DealDetailListener listener) {
        this.context = context;
        this.listener = listener;

    }

    @Override
    public void getData(long id) {
        // The lookup runs on an IO thread. Each call to getData sends a new request, and earlier
        // results are not cached.
        NetworkManager.getInstance().getFixDetail(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<FixApplyDetail>>(context) {
                    @Override
                    public void onSuccess(BaseObjectModel<FixApplyDetail> result) {
                        super.onSuccess(result);
                        // showData receives the response's data object as it is.
                        listener.showData(result.data);
                    }
                });
    }
}
