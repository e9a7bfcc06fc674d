/*
 * Presenter for the work screen. getNotice and getApprovalList start loads in a WorkModelImpl,
 * which reports NoticeBean and ApprovalBean results back through showNotice and showApproval to
 * the WorkView given at construction.
 */
package com.elnofen.asset.present.impl;

import android.content.Context;

import com.elnofen.asset.entity.ApprovalBean;
import com.elnofen.asset.entity.NoticeBean;
import com.elnofen.asset.model.impl.WorkModelImpl;
import com.elnofen.asset.present.WorkListener;
import com.elnofen.asset.present.WorkPresent;
import com.elnofen.asset.view.WorkView;

public class WorkPresentImpl implements WorkPresent, WorkListener {
    WorkView view;
    WorkModelImpl model;

    public WorkPresentImpl(Context context, WorkView view) {
        this.view = view;
        // The view is assigned first, so it is already set if the model calls back on this
        // presenter.
        model = new WorkModelImpl(context, this);
    }

    @Override
    public void getNotice() {
        model.getNotice();
    }

    @Override
    public void getApprovalList(int page, String name) {
        model.getApprovalList(page, name);
    }

    @Override
    public void showNotice(NoticeBean data) {
        view.showNotice(data);
    }

    @Override
    public void showApproval(ApprovalBean data) {
        view.showApproval(data);
    }
}
