/*
 * Delivers a BudDailyList and, separately, one BudList.RecordsBean through showBudDetail.
 */
package com.elnofen.asset.view;

import com.elnofen.asset.entity.BudDailyList;
import com.elnofen.asset.entity.BudList;

/**
 * View side of BudDailyListPresentImpl.
 */
public interface BudDailyListView {
    void showData(BudDailyList budDailyLists);

    void showBudDetail(BudList.RecordsBean budLists);
}
