/*
 * Presenter for the copied-to-me task list. It sends a state, page and filter to the model and
 * forwards the task records the model reports to the view.
 */
package com.elnofen.asset.present.impl;

import android.content.Context;

import com.elnofen.asset.entity.TaskReciverBean;
import com.elnofen.asset.model.CopyToMeModel;
import com.elnofen.asset.model.impl.CopyToMeModelImp;
import com.elnofen.asset.present.CopyToMeListener;
import com.elnofen.asset.present.CopyToMePresent;
import com.elnofen.asset.view.CopyToMeView;

import java.util.List;

public class CopyToMePresentImp implements CopyToMePresent,CopyToMeListener {
    CopyToMeView view;
    CopyToMeModel model;
    public CopyToMePresentImp(Context context) {
        this.view = (CopyToMeView) context;
        // The model gets a method reference to showTask, not the presenter itself. That compiles
        // only because the listener type has a single abstract method, and every callback lands in
        // showTask.
        model = new CopyToMeModelImp(context,this::showTask);
    }

    @Override
    public void getList(int state, int curPage, String sj) {
        model.getList(state, curPage, sj);
    }

    @Override
    public void showTask(List<TaskReciverBean.Record> records) {
        view.showTask(records);
    }
}
