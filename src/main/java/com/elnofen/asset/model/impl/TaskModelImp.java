/*
 * Fetches one page of tasks, ten per page, and routes it to the listener by direction. A type of 0
 * requests tasks received by the user and passes their records to showReceiverTasks. Any other
 * type requests sent tasks and passes their records to showTask. Both requests run on the io
 * scheduler and report on the main thread.
 */
package com.elnofen.asset.model.impl;

import android.content.Context;

import com.elnofen.asset.base.BaseObjectModel;
import com.elnofen.asset.entity.TaskBeanList;
import com.elnofen.asset.entity.TaskReciverBean;
import com.elnofen.asset.model.TaskModel;
import com.elnofen.asset.net.BaseSubscriber;
import com.elnofen.asset.net.NetworkManager;
import com.elnofen.asset.present.TaskListener;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TaskModelImp implements TaskModel {
    TaskListener listener;
    Context context;

    public TaskModelImp(Context context, TaskListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void getTskList(String tskType, int situation, int type, int page) {
        // Only 0 selects received tasks; 1, 2 or a negative value all fall through to the
        // sent-task request.
        if (type == 0) {
            NetworkManager.getInstance().getReceiveTask(page, 10, tskType, situation).observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new BaseSubscriber<BaseObjectModel<TaskReciverBean>>(context) {
                        @Override
                        public void onSuccess(BaseObjectModel<TaskReciverBean> taskModelBaseObjectModel) {
                            super.onSuccess(taskModelBaseObjectModel);
                            // Only the record list from the response data reaches the listener.
                            listener.showReceiverTasks(taskModelBaseObjectModel.data.getRecords());
                        }
                    });
        } else {
            NetworkManager.getInstance().getSendTask(page, 10, tskType, situation).observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new BaseSubscriber<BaseObjectModel<TaskBeanList>>(context) {
                        @Override
                        public void onSuccess(BaseObjectModel<TaskBeanList> taskModelBaseObjectModel) {
                            super.onSuccess(taskModelBaseObjectModel);
                            // As with received tasks, the listener gets just the records, through
                            // a separate callback.
                            listener.showTask(taskModelBaseObjectModel.data.getRecords());
                        }
                    });
        }

    }
}
