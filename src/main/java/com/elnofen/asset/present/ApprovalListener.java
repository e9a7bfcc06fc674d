/*
 * Single callback delivering ApprovalBean.Record entries.
 */
package com.elnofen.asset.present;

import com.elnofen.asset.entity.ApprovalBean;

import java.util.List;

public interface ApprovalListener {

    void showApproval(List<ApprovalBean.Record> record);
}
