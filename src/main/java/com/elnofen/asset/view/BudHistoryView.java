/*
 * Receives a BudHistory for the view to show.
 */
package com.elnofen.asset.view;

import com.elnofen.asset.entity.BudHistory;

/**
 * View side of BudHistoryPresentImpl.
 */
public interface BudHistoryView {
    void showData(BudHistory budHistory);
}
