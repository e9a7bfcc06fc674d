/*
 * Delivers map icons as BudMapIcon entries, the available ErrorType entries, and a BudList page,
 * each through its own callback.
 */
package com.elnofen.asset.present;

import com.elnofen.asset.entity.BudList;
import com.elnofen.asset.entity.BudMapIcon;
import com.elnofen.asset.entity.ErrorType;

import java.util.List;

public interface BudMapListener {
    void showIcon(List<BudMapIcon> budMapIcon);

    void showType(List<ErrorType> type);

    void showAsset(BudList budList);
}
