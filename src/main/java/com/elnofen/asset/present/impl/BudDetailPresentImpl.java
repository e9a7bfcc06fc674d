/*
 * Presenter for one bud's detail screen. It sends three requests to the model: load the asset
 * detail, load the record detail, and submit a fix. It receives the replies as the model's
 * listener and hands each one to the matching view method.
 */
package com.elnofen.asset.present.impl;

import android.content.Context;

import com.elnofen.asset.entity.BudAssetDetail;
import com.elnofen.asset.entity.BudList;
import com.elnofen.asset.model.BudDetailModel;
import com.elnofen.asset.model.impl.BudDetailModelImpl;
import com.elnofen.asset.present.BudDetailListener;
import com.elnofen.asset.present.BudDetailPresent;
import com.elnofen.asset.view.BudDetailView;

public class BudDetailPresentImpl implements BudDetailListener,BudDetailPresent{
    BudDetailView view;
    BudDetailModel model;
    /**
     * Unlike most presenters here, the view comes first and the Context second. The model is built
     * with this presenter as its listener.
     */
    public BudDetailPresentImpl(BudDetailView pview, Context context) {
        this.view = pview;
        this.model = new BudDetailModelImpl(context,this);
    }

    @Override
    public void showDetail(BudAssetDetail detail) {
        view.showDetail(detail);
    }

    @Override
    public void onSuccess() {
        view.onSuccess();
    }

    @Override
    public void showBudDetail(BudList.RecordsBean detail) {
        view.showBudDetail(detail);
    }

    @Override
    public void getData(long budId) {
        model.getData(budId);
    }

    @Override
    public void fix(long budId, int fixType, String remark) {
        // All three values are forwarded as given. Nothing here checks fixType or a null remark,
        // and the view hears of completion only through onSuccess.
        model.fix(budId, fixType, remark);
    }

    @Override
    public void getBudDetail(long budId) {
        model.getBudDetail(budId);
    }
}
