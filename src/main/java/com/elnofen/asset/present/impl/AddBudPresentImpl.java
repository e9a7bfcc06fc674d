/*
 * Presenter for the add-bud screen: requests from the screen go to an AddBudModelImpl, and the
 * model's answers come back through the AddBudListener methods, which pass them unchanged to the
 * view. The same Context is cast to the view and also handed to the model, so it must be a Context
 * that implements AddbudView.
 */
package com.elnofen.asset.present.impl;

import android.content.Context;

import com.elnofen.asset.entity.ErrorCode;
import com.elnofen.asset.entity.ErrorType;
import com.elnofen.asset.entity.InspectDetail;
import com.elnofen.asset.entity.Person;
import com.elnofen.asset.entity.images;
import com.elnofen.asset.model.AddBudModel;
import com.elnofen.asset.model.impl.AddBudModelImpl;
import com.elnofen.asset.present.AddBudListener;
import com.elnofen.asset.present.AddBudPresent;
import com.elnofen.asset.view.AddbudView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AddBudPresentImpl implements AddBudPresent, AddBudListener {
    AddBudModel model;
    AddbudView view;

    public AddBudPresentImpl(Context context) {
        // The cast throws ClassCastException if the context does not implement AddbudView. The
        // view is set before the model is built, so a callback made from inside the model's
        // constructor finds a non-null view.
        this.view = (AddbudView) context;
        model = new AddBudModelImpl(context, this);
    }

    @Override
    public void showDetail(List<InspectDetail> data) {
        view.showDetail(data);
    }

    @Override
    public void showBudType(ErrorCode data) {
        view.showBudType(data);
    }

    @Override
    public void onSuccsee() {
        view.onSuccsee();
    }

    @Override
    public void getData(long id) {
        model.getData(id);
    }

    @Override
    public void addData(List<Long> assitList, Map<String, List<ErrorType>> checkLists, String remark, List<images> descPic, List<images> adjunctInfo, ArrayList<Person.RecordsBean> carbonList) {
        model.addData(assitList, checkLists, remark, descPic, adjunctInfo, carbonList);
    }

    @Override
    public void getBud() {
        model.getBud();
    }
}
