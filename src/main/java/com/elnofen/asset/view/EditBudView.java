/*
 * Callbacks for the editing screen: the ErrorType choices, the BudList record to prefill, and
 * confirmation of a commit.
 */
package com.elnofen.asset.view;

import com.elnofen.asset.entity.BudList;
import com.elnofen.asset.entity.ErrorType;

import java.util.List;

/**
 * View side of EditBudPresentImpl.
 */
public interface EditBudView {
    void showErrorType(List<ErrorType> data);

    void onCommit();

    void showData(BudList.RecordsBean data);
}
