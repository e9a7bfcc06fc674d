/*
 * Presenter for choosing check persons: getData sends a page request to AddCheckPersonModelImpl,
 * and the model returns that page's records through showData, which hands them straight to the
 * view.
 */
package com.elnofen.asset.present.impl;

import android.content.Context;

import com.elnofen.asset.entity.Person;
import com.elnofen.asset.model.AddCheckPersonModel;
import com.elnofen.asset.model.impl.AddCheckPersonModelImpl;
import com.elnofen.asset.present.AddChcekPersonListener;
import com.elnofen.asset.present.AddCheckPersonPresent;
import com.elnofen.asset.view.AddCheckPersonView;

import java.util.List;

public class AddCheckPersonPresentImpl implements AddCheckPersonPresent, AddChcekPersonListener {
    AddCheckPersonModel model;
    AddCheckPersonView view;

    public AddCheckPersonPresentImpl(Context context) {
        // The context must implement AddCheckPersonView or this cast throws. The model constructor
        // takes the listener first and the context second, the reverse of most models here.
        view = (AddCheckPersonView) context;
        model = new AddCheckPersonModelImpl(this, context);
    }

    @Override
    public void showData(List<Person.RecordsBean> data) {
        view.showData(data);
    }

    @Override
    public void getData(int page, int size) {
        model.getData(page, size);
    }
}
