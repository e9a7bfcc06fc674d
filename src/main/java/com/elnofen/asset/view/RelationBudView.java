/*
 * Single callback handing the screen the BudList records to list.
 */
package com.elnofen.asset.view;

import com.elnofen.asset.entity.BudList;

import java.util.List;

/**
 * View side of RelationBudPresentImpl.
 */
public interface RelationBudView {
    void showData(List<BudList.RecordsBean> data);
}
