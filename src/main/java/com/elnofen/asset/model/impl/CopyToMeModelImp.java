/*
 * Loads one page of the copy-to-me task list for a query and hands its records to a
 * CopyToMeListener on the Android main thread.
 */
package com.elnofen.asset.model.impl;

import android.content.Context;

import com.elnofen.asset.base.BaseObjectModel;
import com.elnofen.asset.entity.TaskReciverBean;
import com.elnofen.asset.model.CopyToMeModel;
import com.elnofen.asset.net.BaseSubscriber;
import com.elnofen.asset.net.NetworkManager;
import com.elnofen.asset.present.CopyToMeListener;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CopyToMeModelImp implements CopyToMeModel {
    Context context;
    CopyToMeListener listener;

    public CopyToMeModelImp(Context context, CopyToMeListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void getList(int current,int size,String query) {
        // Page number, page size and query are passed in the order they are received. The request
        // runs on an IO thread.
        NetworkManager.getInstance().getCopyToMeList(current,size,query)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<TaskReciverBean>>(context) {
                    @Override
                    public void onSuccess(BaseObjectModel<TaskReciverBean> result) {
                        super.onSuccess(result);
                        // Only the records of the page reach the listener; the other fields of the
                        // page object are dropped.
                        listener.showTask(result.data.getRecords());
                    }
                });
    }
}
