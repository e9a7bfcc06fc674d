/*
 * Receives a BudAssetDetail, a BudList.RecordsBean, and a success signal with no data.
 */
package com.elnofen.asset.present;

import com.elnofen.asset.entity.BudAssetDetail;
import com.elnofen.asset.entity.BudList;

public interface BudDetailListener {

    void showDetail(BudAssetDetail budDetail);

    void showBudDetail(BudList.RecordsBean budLists);

    void onSuccess();
}
