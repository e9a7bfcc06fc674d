/*
 * Presenter for applying for a fix. It fetches the available fix types and submits a FixBud
 * through the model, then relays the type list and a success signal to the view.
 */
package com.elnofen.asset.present.impl;

import android.content.Context;

import com.elnofen.asset.entity.FixBud;
import com.elnofen.asset.entity.FixType;
import com.elnofen.asset.model.FixApplyModel;
import com.elnofen.asset.model.impl.FixApplyModelImpl;
import com.elnofen.asset.present.FixApplyListener;
import com.elnofen.asset.present.FixApplyPresent;
import com.elnofen.asset.view.FixApplyView;

import java.util.List;

public class FixApplyPresentImpl implements FixApplyListener,FixApplyPresent{
    FixApplyView view;
    FixApplyModel model;
    public FixApplyPresentImpl(Context context) {
        // The Context must implement FixApplyView, or this cast throws ClassCastException.
        this.view = (FixApplyView) context;
        model = new FixApplyModelImpl(context,this);
    }

    @Override
    public void onSuccess() {
        view.onSuccess();
    }

    @Override
    public void applyFix(FixBud fixBud) {
        // The FixBud object is handed to the model as is, with no checks on its fields here.
        model.applyFix(fixBud);
    }

    @Override
    public void getFixType() {
        model.getFixType();
    }

    @Override
    public void showFixType(List<FixType> types) {
        view.showFixType(types);
    }
}
