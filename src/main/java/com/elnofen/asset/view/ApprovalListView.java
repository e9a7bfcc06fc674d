/*
 * Four list callbacks, each carrying a different entity.process type.
 */
package com.elnofen.asset.view;

import com.elnofen.asset.entity.process.EvaluationAssetBean;
import com.elnofen.asset.entity.process.MortgageAssetBean;
import com.elnofen.asset.entity.process.NormalAssetBean;
import com.elnofen.asset.entity.process.RentUnitListData;

import java.util.List;

/**
 * View side of ApprovalListPresentImp.
 */
public interface ApprovalListView {
    void showNormalData(List<NormalAssetBean> bean);

    void showEvaluationData(List<EvaluationAssetBean> bean);

    /**
     * The general name showData carries MortgageAssetBean lists.
     */
    void showData(List<MortgageAssetBean> bean);

    void showRentData(List<RentUnitListData> bean);
}
