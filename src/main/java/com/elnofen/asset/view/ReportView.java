/*
 * Callbacks handing the screen the report records to list, or signalling that loading failed.
 */
package com.elnofen.asset.view;

import com.elnofen.asset.entity.report.ReportBean;

import java.util.List;

/**
 * View side of ReportPresentImp.
 */
public interface ReportView {
    void showData(List<ReportBean.RecordsBean> data);

    void fail();
}
