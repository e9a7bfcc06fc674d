/*
 * Fetches one page of inspection records for a given id and hands the response's data object to
 * InspectRecordListener.showData.
 */
package com.elnofen.asset.model.impl;

import android.content.Context;

import com.elnofen.asset.base.BaseObjectModel;
import com.elnofen.asset.entity.InspectRecord;
import com.elnofen.asset.model.InspectRecordModel;
import com.elnofen.asset.net.BaseSubscriber;
import com.elnofen.asset.net.NetworkManager;
import com.elnofen.asset.present.InspectRecordListener;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class InspectRecordModelImpl implements InspectRecordModel {

    Context context;
    InspectRecordListener listener;

    public InspectRecordModelImpl(Context context, InspectRecordListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * The page number and size are passed ahead of the id, in the order getInspectRecord takes
     * them; the request runs on the io scheduler, and showData is called on the main thread only
     * when the request succeeds.
     */
    @Override
    public void getList(long id, int pageNum, int size) {
        NetworkManager.getInstance().getInspectRecord(pageNum, size, id)   //执行网络请求
                .observeOn(AndroidSchedulers.mainThread()) //指定哪个线程运行
                .subscribeOn(Schedulers.io()) //指定哪个线程运行
                .subscribe(new BaseSubscriber<BaseObjectModel<InspectRecord>>(context) {
                    @Override
                    public void onSuccess(BaseObjectModel<InspectRecord> model) {
                        super.onSuccess(model);
                        listener.showData(model.data);
                    }
                });
    }
}
