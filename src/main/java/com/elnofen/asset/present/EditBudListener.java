/*
 * Declares three callbacks: an ErrorType list, a commit signal with no data, and a single
 * BudList.RecordsBean.
 */
package com.elnofen.asset.present;

import com.elnofen.asset.entity.BudList;
import com.elnofen.asset.entity.ErrorType;

import java.util.List;

public interface EditBudListener {
    void showErrorType(List<ErrorType> data);
    void onCommit();
    void showData(BudList.RecordsBean data);
}
