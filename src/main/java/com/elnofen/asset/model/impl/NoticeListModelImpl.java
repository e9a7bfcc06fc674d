/*
 * Fetches one page of notices and passes its records to the NoticeListListener. The request runs
 * on the io scheduler, and the listener is called on the main thread.
 */
package com.elnofen.asset.model.impl;

import android.content.Context;

import com.elnofen.asset.base.BaseObjectModel;
import com.elnofen.asset.entity.NoticeListBean;
import com.elnofen.asset.model.NoticeListModel;
import com.elnofen.asset.net.BaseSubscriber;
import com.elnofen.asset.net.NetworkManager;
import com.elnofen.asset.present.NoticeListListener;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NoticeListModelImpl implements NoticeListModel {
    Context context;
    NoticeListListener listListener;

    public NoticeListModelImpl(Context context, NoticeListListener listListener) {
        this.context = context;
        this.listListener = listListener;
    }

    @Override
    public void getList(int pageNumber, int pageSize) {
        NetworkManager.getInstance()
                .getNoticeBean(pageNumber, pageSize)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<NoticeListBean>>(context) {
                    @Override
                    public void onSuccess(BaseObjectModel<NoticeListBean> noticeListBeanBaseObjectModel) {
                        super.onSuccess(noticeListBeanBaseObjectModel);
                        // Only getRecords() of the NoticeListBean reaches showData; nothing else
                        // in data is passed on. Failures produce no listener call.
                        NoticeListModelImpl.this.listListener.showData(noticeListBeanBaseObjectModel.data.getRecords());
                    }
                });
    }
}
