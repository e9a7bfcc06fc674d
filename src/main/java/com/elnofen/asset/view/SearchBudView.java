/*
 * Callbacks for search: the matching BudList, the saved history strings, and a message to show.
 */
package com.elnofen.asset.view;

import com.elnofen.asset.entity.BudList;

import java.util.List;

/**
 * View side of SearchBudPresentImpl.
 */
public interface SearchBudView {
    void showResult(BudList data);

    void showHistory(List<String> data);

    void showMessage(String msg);
}
