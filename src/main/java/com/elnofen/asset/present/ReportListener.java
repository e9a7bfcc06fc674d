/*
 * Declares a callback for a list of ReportBean.RecordsBean and a parameterless fail signal.
 */
package com.elnofen.asset.present;

import com.elnofen.asset.entity.report.ReportBean;

import java.util.List;

public interface ReportListener {
    void showData(List<ReportBean.RecordsBean> data);

    void fail();
}
