/*
 * Callbacks filling the work tab with approval data and notice data, each delivered separately.
 */
package com.elnofen.asset.view;

import com.elnofen.asset.entity.ApprovalBean;
import com.elnofen.asset.entity.NoticeBean;

/**
 * View side of WorkPresentImpl.
 */
public interface WorkView {
    void showApproval(ApprovalBean data);

    void showNotice(NoticeBean data);
}
