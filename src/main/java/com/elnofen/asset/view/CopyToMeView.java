/*
 * Single callback handing the screen the list of TaskReciverBean records to show.
 */
package com.elnofen.asset.view;

import com.elnofen.asset.entity.TaskReciverBean;

import java.util.List;

/**
 * View side of CopyToMePresentImp.
 */
public interface CopyToMeView {
    void showTask(List<TaskReciverBean.Record> taskBeans);
}
