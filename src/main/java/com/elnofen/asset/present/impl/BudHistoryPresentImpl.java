/*
 * Presenter for a bud's history list. getdata passes the bud id and paging values to the model,
 * and showData forwards whatever the model reports to the view.
 */
package com.elnofen.asset.present.impl;

import android.content.Context;

import com.elnofen.asset.entity.BudHistory;
import com.elnofen.asset.model.BudHistoryModel;
import com.elnofen.asset.model.impl.BudHistoryModelImpl;
import com.elnofen.asset.present.BudHistoryListener;
import com.elnofen.asset.present.BudHistoryPresent;
import com.elnofen.asset.view.BudHistoryView;

public class BudHistoryPresentImpl implements BudHistoryPresent,BudHistoryListener{
    BudHistoryView view;
    BudHistoryModel model;

    public BudHistoryPresentImpl(Context context) {
        // The Context must itself implement BudHistoryView; otherwise this cast throws
        // ClassCastException while the presenter is being built.
        this.view = (BudHistoryView)context;
        model = new BudHistoryModelImpl(context, this);
    }

    @Override
    public void showData(BudHistory pdata) {
        view.showData(pdata);
    }

    @Override
    public void getdata(long budId, int page, int size) {
        model.getdata(budId, page, size);
    }
}
