/*
 * Four list callbacks, each with its own bean type: NormalAssetBean, EvaluationAssetBean,
 * MortgageAssetBean through the plainly named showData, and RentUnitListData.
 */
package com.elnofen.asset.present;

import com.elnofen.asset.entity.process.EvaluationAssetBean;
import com.elnofen.asset.entity.process.MortgageAssetBean;
import com.elnofen.asset.entity.process.NormalAssetBean;
import com.elnofen.asset.entity.process.RentUnitListData;

import java.util.List;

public interface ApprovalListListener {

    void showNormalData(List<NormalAssetBean> bean);

    void showEvaluationData(List<EvaluationAssetBean> bean);

    void showData(List<MortgageAssetBean> bean);

    void showRentData(List<RentUnitListData> bean);

}
