/*
 * Presenter for the contract edit screen. It asks the model for the contract data by id and shows
 * the bean the model returns on the view.
 */
package com.elnofen.asset.present.impl;

import android.content.Context;

import com.elnofen.asset.entity.process.EditConstractBeforBean;
import com.elnofen.asset.model.ContractModel;
import com.elnofen.asset.model.impl.ContractModelImp;
import com.elnofen.asset.present.ContractListener;
import com.elnofen.asset.present.ContractPresent;
import com.elnofen.asset.view.ContractView;

public class ContractPresentImp implements ContractListener,ContractPresent {
    ContractModel model;
    ContractView view;


    /**
     * The model is built before the view field is assigned. If the Context does not implement
     * ContractView, the cast throws only after the model exists.
     */
    public ContractPresentImp(Context context) {
        this.model = new ContractModelImp(context,this);
        this.view = (ContractView)context;

    }

    @Override
    public void showData(EditConstractBeforBean beforBean) {
        view.showData(beforBean);
    }

    @Override
    public void getData(String contractId) {
        model.getData(contractId);
    }
}
