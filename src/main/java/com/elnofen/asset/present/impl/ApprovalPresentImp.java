/*
 * Presenter for the approval list: getApprovalList asks ApprovalModelImp for a page of records
 * matching a keyword, and showApproval passes the returned records to the view.
 */
package com.elnofen.asset.present.impl;

import android.content.Context;

import com.elnofen.asset.entity.ApprovalBean;
import com.elnofen.asset.model.impl.ApprovalModelImp;
import com.elnofen.asset.present.ApprovalListener;
import com.elnofen.asset.present.ApprovalPrsent;
import com.elnofen.asset.view.ApprovalView;

import java.util.List;

public class ApprovalPresentImp implements ApprovalPrsent, ApprovalListener{
    ApprovalModelImp model;
    ApprovalView view;

    public ApprovalPresentImp(Context context, ApprovalView view) {
        model = new ApprovalModelImp(context, this);
        // Unlike most presenters here, the view is its own argument, so it can be any ApprovalView
        // and need not be the context.
        this.view = view;
    }

    @Override
    public void showApproval(List<ApprovalBean.Record> data) {
        view.showApproval(data);
    }

    @Override
    public void getApprovalList(int page, String keyword) {
        model.getApprovalList(page, keyword);
    }
}
