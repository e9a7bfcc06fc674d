/*
 * Delivers BudMapIcon entries, ErrorType entries and a BudList, each through its own callback.
 */
package com.elnofen.asset.view;

import com.elnofen.asset.entity.BudList;
import com.elnofen.asset.entity.BudMapIcon;
import com.elnofen.asset.entity.ErrorType;

import java.util.List;

/**
 * View side of BudMapPresentImpl.
 */
public interface BudMapView {
    void showIcon(List<BudMapIcon> budMapIcon);

    void showType(List<ErrorType> type);

    void showAsset(BudList budList);
}
