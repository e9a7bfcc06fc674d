/*
 * Loads the work screen's data: the current notice and a page of approvals, ten per page, filtered
 * by keyword. Each request runs on the io scheduler and hands its data to the listener on the main
 * thread. Failures go through the base subscriber without reaching the listener, as neither
 * subscriber overrides onFail.
 */
package com.elnofen.asset.model.impl;

import android.content.Context;

import com.elnofen.asset.base.BaseObjectModel;
import com.elnofen.asset.entity.ApprovalBean;
import com.elnofen.asset.entity.NoticeBean;
import com.elnofen.asset.model.WorkModel;
import com.elnofen.asset.net.BaseSubscriber;
import com.elnofen.asset.net.NetworkManager;
import com.elnofen.asset.present.WorkListener;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WorkModelImpl implements WorkModel {
    Context context;
    WorkListener listener;

    public WorkModelImpl(Context context, WorkListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void getNotice() {
        NetworkManager.getInstance().getNotice()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<NoticeBean>>(context) {
                    @Override
                    public void onSuccess(BaseObjectModel<NoticeBean> budBaseObjectModel) {
                        super.onSuccess(budBaseObjectModel);
                        // The whole notice object from the response data is passed on unchanged.
                        listener.showNotice(budBaseObjectModel.data);
                    }
                });

    }

    @Override
    public void getApprovalList(int pag, String keyWord) {
        // pag is passed straight through as the page number; the page size is fixed at 10.
        NetworkManager.getInstance().getApprovalList(pag, 10, keyWord)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<ApprovalBean>>(context) {
                    @Override
                    public void onSuccess(BaseObjectModel<ApprovalBean> approvalBeanBaseObjectModel) {
                        super.onSuccess(approvalBeanBaseObjectModel);
                        // The whole response data goes to the listener, unlike the task lists,
                        // where only the records are unwrapped.
                        listener.showApproval(approvalBeanBaseObjectModel.data);
                    }
                });

    }
}
