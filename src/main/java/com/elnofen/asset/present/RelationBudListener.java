/*
 * Declares one callback that receives a list of BudList.RecordsBean.
 */
package com.elnofen.asset.present;

import com.elnofen.asset.entity.BudList;

import java.util.List;

public interface RelationBudListener {
    void showData(List<BudList.RecordsBean> data);
}
