/*
 * Presenter for approval asset lists. Four request methods go to ApprovalListModelImp with no
 * filtering or checks. Results come back as lists of mortgage, evaluation, normal or rent-unit
 * beans, and each list is passed unchanged to ApprovalListView.
 */
package com.elnofen.asset.present.impl;

import android.content.Context;

import com.elnofen.asset.entity.process.EvaluationAssetBean;
import com.elnofen.asset.entity.process.MortgageAssetBean;
import com.elnofen.asset.entity.process.NormalAssetBean;
import com.elnofen.asset.entity.process.RentUnitListData;
import com.elnofen.asset.model.ApprovalListModel;
import com.elnofen.asset.model.ApprovalListPresent;
import com.elnofen.asset.model.impl.ApprovalListModelImp;
import com.elnofen.asset.present.ApprovalListListener;
import com.elnofen.asset.view.ApprovalListView;

import java.util.List;

public class ApprovalListPresentImp implements ApprovalListListener, ApprovalListPresent {
    ApprovalListModel model;
    ApprovalListView view;

    public ApprovalListPresentImp(Context context) {
        model = new ApprovalListModelImp(context, this);
        // The cast runs after the model is built, so the context must implement ApprovalListView.
        view = (ApprovalListView) context;
    }

    @Override
    public void getList(String type, String keyword){
        // type and keyword are forwarded as given; a null or empty keyword is not replaced here.
        model.getList(type, keyword);
    }

    @Override
    public void getEvaluationList(String keyword){
        model.getEvaluationList(keyword);
    }

    @Override
    public void getNormal(String keyword){
        model.getNormal(keyword);
    }

    @Override
    public void getUnitList(List<String> assets, int type){
        // The asset list and the int type go to the model unchanged; type is not range-checked
        // here.
        model.getUnitList(assets, type);
    }

    @Override
    public void showData(List<MortgageAssetBean> data) {
        view.showData(data);
    }

    @Override
    public void showEvaluationData(List<EvaluationAssetBean> data) {
        view.showEvaluationData(data);
    }

    @Override
    public void showNormalData(List<NormalAssetBean> data) {
        view.showNormalData(data);
    }

    @Override
    public void showRentData(List<RentUnitListData> data) {
        view.showRentData(data);
    }
}
