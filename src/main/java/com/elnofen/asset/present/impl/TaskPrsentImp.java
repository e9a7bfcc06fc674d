/*
 * Presenter that passes task-list queries from a TaskView to a TaskModelImp and hands the task
 * records the model reports back to that same view. The model gets this presenter as its listener
 * at construction, so the results arrive through showTask and showReceiverTasks.
 */
package com.elnofen.asset.present.impl;

import android.content.Context;

import com.elnofen.asset.entity.TaskBeanList;
import com.elnofen.asset.entity.TaskReciverBean;
import com.elnofen.asset.model.TaskModel;
import com.elnofen.asset.model.impl.TaskModelImp;
import com.elnofen.asset.present.TaskListener;
import com.elnofen.asset.present.TaskPrsent;
import com.elnofen.asset.view.TaskView;

import java.util.List;

public class TaskPrsentImp implements TaskPrsent, TaskListener {
    TaskView view;
    TaskModel model;

    public TaskPrsentImp(Context context, TaskView view) {
        this.view = view;
        this.model = new TaskModelImp(context, this);
    }

    @Override
    public void showTask(List<TaskBeanList.RecordsBean> data) {
        view.showTasks(data);
    }

    @Override
    public void showReceiverTasks(List<TaskReciverBean.Record> data) {
        view.showReceiverTasks(data);
    }

    @Override
    public void getTskList(String name, int page, int pageSize, int assign) {
        model.getTskList(name, page, pageSize, assign);
    }
}
