/*
 * Delivers a BudAssetDetail, one BudList.RecordsBean and a no-argument success signal.
 */
package com.elnofen.asset.view;

import com.elnofen.asset.entity.BudAssetDetail;
import com.elnofen.asset.entity.BudList;

/**
 * View side of BudDetailPresentImpl.
 */
public interface BudDetailView {
    void showDetail(BudAssetDetail budDetail);

    void showBudDetail(BudList.RecordsBean budLists);

    void onSuccess();
}
