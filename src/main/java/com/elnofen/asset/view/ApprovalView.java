/*
 * Receives the ApprovalBean.Record list the presenter loads.
 */
package com.elnofen.asset.view;

import com.elnofen.asset.entity.ApprovalBean;

import java.util.List;

/**
 * View side of ApprovalPresentImp.
 */
public interface ApprovalView {
    void showApproval(List<ApprovalBean.Record> record);
}
