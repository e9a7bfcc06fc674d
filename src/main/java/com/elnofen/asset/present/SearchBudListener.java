/*
 * Declares callbacks for a BudList result and for a list of history strings.
 */
package com.elnofen.asset.present;

import com.elnofen.asset.entity.BudList;

import java.util.List;

public interface SearchBudListener {
    void showResult(BudList data);
    void showHistory(List<String> data);
}
