/*
 * Single callback delivering one BudHistory result.
 */
package com.elnofen.asset.present;

import com.elnofen.asset.entity.BudHistory;

public interface BudHistoryListener {

    void showData(BudHistory budHistory);
}
