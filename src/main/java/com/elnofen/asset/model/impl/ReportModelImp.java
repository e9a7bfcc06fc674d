/*
 * Fetches report records for a given year, month and type and passes them to the ReportListener.
 * It calls fail when the request errors. The request runs on the io scheduler, and both listener
 * calls happen on the main thread.
 */
package com.elnofen.asset.model.impl;

import android.content.Context;

import com.elnofen.asset.base.BaseObjectModel;
import com.elnofen.asset.entity.report.ReportBean;
import com.elnofen.asset.model.ReportModel;
import com.elnofen.asset.net.BaseSubscriber;
import com.elnofen.asset.net.NetworkManager;
import com.elnofen.asset.present.ReportListener;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ReportModelImp implements ReportModel {
    Context context;
    ReportListener listener;

    public ReportModelImp(Context context, ReportListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void getReportData(int year, int month, int type) {
        NetworkManager.getInstance()
                .getReport(year, month, type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<ReportBean>>(context, false) {
                    @Override
                    public void onSuccess(BaseObjectModel<ReportBean> beanBaseObjectModel) {
                        super.onSuccess(beanBaseObjectModel);
                        // Only the records list of ReportBean is handed to showData.
                        ReportModelImp.this.listener.showData(beanBaseObjectModel.data.getRecords());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ReportModelImp.this.listener.fail();
                    }
                });
    }


}
