/*
 * Callbacks delivering two kinds of task lists: TaskBeanList records to showTasks and
 * TaskReciverBean records to showReceiverTasks.
 */
package com.elnofen.asset.view;

import com.elnofen.asset.entity.TaskBeanList;
import com.elnofen.asset.entity.TaskReciverBean;

import java.util.List;

/**
 * View side of TaskPrsentImp.
 */
public interface TaskView {
    void showTasks(List<TaskBeanList.RecordsBean> data);

    void showReceiverTasks(List<TaskReciverBean.Record> data);
}
