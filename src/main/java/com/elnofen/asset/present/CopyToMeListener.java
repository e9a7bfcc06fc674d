/*
 * Declares one callback that receives a list of TaskReciverBean.Record entries.
 */
package com.elnofen.asset.present;

import com.elnofen.asset.entity.TaskReciverBean;

import java.util.List;

public interface CopyToMeListener {
    void showTask(List<TaskReciverBean.Record> taskBeans);
}
