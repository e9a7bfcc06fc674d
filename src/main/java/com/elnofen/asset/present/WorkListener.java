/*
 * Declares two callbacks that deliver an ApprovalBean and a NoticeBean separately.
 */
package com.elnofen.asset.present;

import com.elnofen.asset.entity.ApprovalBean;
import com.elnofen.asset.entity.NoticeBean;

public interface WorkListener {
    void showApproval(ApprovalBean data);
    void showNotice(NoticeBean data);
}
