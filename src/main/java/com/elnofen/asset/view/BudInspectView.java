/*
 * Delivers a BudList, plus no-argument signals after an edit and after a delete.
 */
package com.elnofen.asset.view;

import com.elnofen.asset.entity.BudList;

/**
 * View side of BudInspectPresentImpl.
 */
public interface BudInspectView {
    void showData(BudList budList);

    void onEdit();

    void onDelete();
}
