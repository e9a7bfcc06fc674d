/*
 * Fetches one page of approval records for a page number and keyword, then hands the record list
 * to the ApprovalListener on the Android main thread.
 */
package com.elnofen.asset.model.impl;

import android.content.Context;

import com.elnofen.asset.base.BaseObjectModel;
import com.elnofen.asset.entity.ApprovalBean;
import com.elnofen.asset.model.ApprovalModel;
import com.elnofen.asset.net.BaseSubscriber;
import com.elnofen.asset.net.NetworkManager;
import com.elnofen.asset.present.ApprovalListener;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ApprovalModelImp implements ApprovalModel {

    Context context;
    ApprovalListener listener;

    public ApprovalModelImp(Context context, ApprovalListener listener) {
        this.context=context;
        this.listener = listener;
    }

    @Override
    public void getApprovalList(int current,String keywords) {

        // Page size is fixed at 10, so callers page by changing current. The request runs on an io
        // thread, and onSuccess runs on the main thread.
        NetworkManager.getInstance().getApprovalList(current,10,keywords).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<ApprovalBean>>(context){
                    @Override
                    public void onSuccess(BaseObjectModel<ApprovalBean> model) {
                        super.onSuccess(model);
                        // Only the records of the page reach the listener. No onFail is overridden
                        // here, so on failure the listener is not called.
                        listener.showApproval(model.data.getRecords());
                    }
                });


    }
}
