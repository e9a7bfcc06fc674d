/*
 * Runs a bud search screen. Loading and saving keyword history, and paged keyword searches, go to
 * a SearchBudModelImpl. The history list and the BudList result go to the SearchBudView.
 */
package com.elnofen.asset.present.impl;

import android.app.Activity;

import com.elnofen.asset.entity.BudList;
import com.elnofen.asset.model.SearchBudModel;
import com.elnofen.asset.model.impl.SearchBudModelImpl;
import com.elnofen.asset.present.SearchBudListener;
import com.elnofen.asset.present.SearchBudPresent;
import com.elnofen.asset.view.SearchBudView;

import java.util.List;

public class SearchBudPresentImpl implements SearchBudPresent, SearchBudListener{

    SearchBudView view;
    SearchBudModel model;

    /**
     * Takes an Activity rather than a plain Context. That Activity must implement SearchBudView,
     * and the same object is also handed to the model.
     */
    public SearchBudPresentImpl(Activity activity)
    {
        view = (SearchBudView) activity;
        model = new SearchBudModelImpl(activity, this);
    }

    @Override
    public void getHistory()
    {
        model.getHistory();
    }

    /**
     * keywords, pages and pageSize reach the model unchanged; no paging arithmetic happens here.
     */
    @Override
    public void getResult(String keywords, int pages, int pageSize)
    {
        model.getResult(keywords, pages, pageSize);
    }

    @Override
    public void saveHistory(Activity activity, String keywords)
    {
        model.saveHistory(activity, keywords);
    }

    @Override
    public void showHistory(List<String> list)
    {
        view.showHistory(list);
    }

    @Override
    public void showResult(BudList result)
    {
        view.showResult(result);
    }
}
