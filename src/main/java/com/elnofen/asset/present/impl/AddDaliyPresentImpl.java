/*
 * Presenter that commits a BudDaily through AddDaliyModelImpl; when the model calls onSuccess, the
 * view is told.
 */
package com.elnofen.asset.present.impl;

import android.content.Context;

import com.elnofen.asset.entity.BudDaily;
import com.elnofen.asset.model.AddDaliyModel;
import com.elnofen.asset.model.impl.AddDaliyModelImpl;
import com.elnofen.asset.present.AddDaliyListener;
import com.elnofen.asset.present.AddDaliyPresent;
import com.elnofen.asset.view.AddDaliyView;

public class AddDaliyPresentImpl implements AddDaliyListener, AddDaliyPresent {
    AddDaliyView view;
    AddDaliyModel model;
    public AddDaliyPresentImpl(Context context) {
        // The cast throws ClassCastException unless the context implements AddDaliyView.
        view = (AddDaliyView) context;
        model = new AddDaliyModelImpl(context, this);
    }

    @Override
    public void onSuccess() {
        view.onSuccess();
    }

    @Override
    public void commit(BudDaily daily) {
        model.commit(daily);
    }
}
