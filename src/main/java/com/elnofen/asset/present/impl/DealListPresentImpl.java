/*
 * Presenter for the deal list. It forwards a paged, status-filtered request to the model and
 * passes the FixApplyList the model returns to the view.
 */
package com.elnofen.asset.present.impl;

import android.content.Context;

import com.elnofen.asset.entity.FixApplyList;
import com.elnofen.asset.model.DealListModel;
import com.elnofen.asset.model.impl.DealListModelImpl;
import com.elnofen.asset.present.DealListListener;
import com.elnofen.asset.present.DealListPresent;
import com.elnofen.asset.view.DealListView;

public class DealListPresentImpl implements DealListListener,DealListPresent {
    DealListView view;
    DealListModel model;
    public DealListPresentImpl(Context context) {
        // The Context must implement DealListView; the cast throws otherwise.
        this.view = (DealListView) context;
        model = new DealListModelImpl(context,this);
    }

    @Override
    public void showList(FixApplyList list) {
        view.showList(list);
    }

    @Override
    public void getList(int pageSize, int pageNum, int status) {
        // Page size comes first, then page number, then status, matching the model's parameter
        // order exactly.
        model.getList(pageSize, pageNum, status);
    }
}
