/*
 * Presenter for choosing a unit. A keyword search goes to the model, and the UnitBean list it
 * reports back is passed to the view.
 */
package com.elnofen.asset.present.impl;

import android.content.Context;

import com.elnofen.asset.entity.UnitBean;
import com.elnofen.asset.model.ChooseUnitModel;
import com.elnofen.asset.model.impl.ChooseUnitModelImp;
import com.elnofen.asset.present.ChooseUnitListener;
import com.elnofen.asset.present.ChooseUnitPresent;
import com.elnofen.asset.view.ChooseUnitView;

import java.util.List;

public class ChooseUnitPresentImp implements ChooseUnitListener, ChooseUnitPresent {
    ChooseUnitView view;
    ChooseUnitModel model;
    public ChooseUnitPresentImp(Context context) {
        // The Context must implement ChooseUnitView, since it is cast to that type and used as the
        // view.
        this.view = (ChooseUnitView)context;
        this.model = new ChooseUnitModelImp(context,this);
    }

    @Override
    public void showList(List<UnitBean> list) {
        view.showList(list);
    }

    @Override
    public void getChooseUnit(String keyword) {
        // The keyword is forwarded unchanged; this class does not trim it or treat an empty value
        // specially.
        model.getChooseUnit(keyword);
    }
}
