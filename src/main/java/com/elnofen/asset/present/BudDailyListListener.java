/*
 * Delivers a BudDailyList page and, separately, one BudList.RecordsBean detail.
 */
package com.elnofen.asset.present;

import com.elnofen.asset.entity.BudDailyList;
import com.elnofen.asset.entity.BudList;

public interface BudDailyListListener {

    void showData(BudDailyList budDailyLists);

    void showBudDetail(BudList.RecordsBean budLists);
}
