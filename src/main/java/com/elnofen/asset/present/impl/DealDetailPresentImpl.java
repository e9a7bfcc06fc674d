/*
 * Presenter for a deal detail screen. It requests a fix-apply detail by id from the model and
 * forwards the detail the model reports to the view.
 */
package com.elnofen.asset.present.impl;

import android.content.Context;

import com.elnofen.asset.entity.FixApplyDetail;
import com.elnofen.asset.model.DealDatailModel;
import com.elnofen.asset.model.impl.DealDetailModel;
import com.elnofen.asset.present.DealDetailListener;
import com.elnofen.asset.present.DealDetailPresent;
import com.elnofen.asset.view.DealDatailView;

public class DealDetailPresentImpl implements DealDetailListener,DealDetailPresent {
    DealDatailView view;
    DealDatailModel model;

    public DealDetailPresentImpl(Context context) {
        // The Context is cast to DealDatailView, so it must implement that interface or
        // construction throws ClassCastException.
        this.view = (DealDatailView) context;
        model = new DealDetailModel(context,this);
    }

    @Override
    public void showData(FixApplyDetail detail) {
        view.showData(detail);
    }

    @Override
    public void getData(long id) {
        // The id is forwarded unchanged; this class does not reject zero or negative values.
        model.getData(id);
    }

    @Override
    public void onSuccess() {

    }
}
