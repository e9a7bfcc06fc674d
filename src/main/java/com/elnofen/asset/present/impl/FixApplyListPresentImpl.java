/*
 * Presenter for the fix-application list. It forwards a paged request filtered by status and fault
 * id to the model and shows the list the model returns on the view.
 */
package com.elnofen.asset.present.impl;

import android.content.Context;

import com.elnofen.asset.entity.FixApplyList;
import com.elnofen.asset.model.FixApplyListModel;
import com.elnofen.asset.model.impl.FixApplyListModelImpl;
import com.elnofen.asset.present.FixApplyListListener;
import com.elnofen.asset.present.FixApplyListPresent;
import com.elnofen.asset.view.FixApplyListView;

public class FixApplyListPresentImpl implements FixApplyListPresent,FixApplyListListener {
    FixApplyListView view;
    FixApplyListModel model;
    /**
     * The view is passed in explicitly rather than cast from the Context, so the Context need not
     * implement FixApplyListView.
     */
    public FixApplyListPresentImpl(FixApplyListView pview, Context context) {
        view = pview;
        model = new FixApplyListModelImpl(context,this);
    }

    @Override
    public void showList(FixApplyList list) {
        view.showList(list);
    }

    @Override
    public void getData(int pageSize, int pageNum, int status, int faultId) {
        // The four ints go in the order page size, page number, status, fault id; a swap would
        // silently query different data.
        model.getData(pageSize, pageNum, status, faultId);
    }
}
