/*
 * Requests report records from a ReportModelImp, filtered by approval status and page, and shows
 * either the records or a failure in the ReportView.
 */
package com.elnofen.asset.present.impl;

import android.content.Context;

import com.elnofen.asset.entity.report.ReportBean;
import com.elnofen.asset.model.ReportModel;
import com.elnofen.asset.model.impl.ReportModelImp;
import com.elnofen.asset.present.ReportListener;
import com.elnofen.asset.present.ReportPresent;
import com.elnofen.asset.view.ReportView;

import java.util.List;

public class ReportPresentImp implements ReportListener, ReportPresent
{
    ReportView view;
    ReportModel model;

    /**
     * The view is passed separately from the Context, so the Context itself need not implement
     * ReportView.
     */
    public ReportPresentImp(Context context, ReportView view)
    {
        this.view = view;
        this.model = new ReportModelImp(context, this);
    }

    @Override
    public void showData(List<ReportBean.RecordsBean> list)
    {
        view.showData(list);
    }

    @Override
    public void fail()
    {
        view.fail();
    }

    /**
     * All three values go to the model unchanged; currentPage is not adjusted here.
     */
    @Override
    public void getReportData(int approveStatus, int pageSize, int currentPage)
    {
        model.getReportData(approveStatus, pageSize, currentPage);
    }
}
