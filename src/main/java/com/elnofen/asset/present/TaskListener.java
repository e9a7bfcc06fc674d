/*
 * Declares two callbacks, one for a list of TaskBeanList.RecordsBean and one for a separate list
 * of TaskReciverBean.Record entries.
 */
package com.elnofen.asset.present;

import com.elnofen.asset.entity.TaskBeanList;
import com.elnofen.asset.entity.TaskReciverBean;

import java.util.List;

public interface TaskListener {
    void showTask(List<TaskBeanList.RecordsBean> data);
    void showReceiverTasks(List<TaskReciverBean.Record> data);
}
