/*
 * Presenter for the daily bud list screen. The view asks it for one page of a day's records or for
 * one record's detail, and it passes each request to the model. The model was given this object as
 * its listener, so the results it reports through showData and showBudDetail are forwarded to the
 * view unchanged.
 */
package com.elnofen.asset.present.impl;

import android.content.Context;

import com.elnofen.asset.entity.BudDailyList;
import com.elnofen.asset.entity.BudList;
import com.elnofen.asset.model.BudDailyListModel;
import com.elnofen.asset.model.impl.BudDailyListModelImpl;
import com.elnofen.asset.present.BudDailyListListener;
import com.elnofen.asset.present.BudDailyListPresent;
import com.elnofen.asset.view.BudDailyListView;

public class BudDailyListPresentImpl implements BudDailyListListener,BudDailyListPresent{
    BudDailyListView view;
    BudDailyListModel model;

    /**
     * The view comes in as its own argument rather than by casting the Context. This presenter
     * registers itself as the model's listener here, so no view callback can reach it before
     * construction ends.
     */
    public BudDailyListPresentImpl(Context context, BudDailyListView pview) {
        this.view = pview;
        model = new BudDailyListModelImpl(context,this);
    }

    @Override
    public void showData(BudDailyList list) {
        view.showData(list);
    }

    @Override
    public void showBudDetail(BudList.RecordsBean list) {
        view.showBudDetail(list);
    }

    @Override
    public void getData(int pageSize, int pageNum, long dailyId) {
        // The arguments go through in the order page size, page number, day id; callers must not
        // swap the two ints.
        model.getData(pageSize,pageNum,dailyId);
    }

    @Override
    public void getBudDetail(long budId) {
        model.getBudDetail(budId);
    }
}
