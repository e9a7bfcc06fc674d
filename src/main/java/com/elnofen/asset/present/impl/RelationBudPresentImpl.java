/*
 * Forwards a paged, text-filtered query tied to an id to a RelationBudModelImpl, and shows the
 * returned BudList records on the RelationBudView.
 */
package com.elnofen.asset.present.impl;

import android.content.Context;

import com.elnofen.asset.entity.BudList;
import com.elnofen.asset.model.RelationBudModel;
import com.elnofen.asset.model.impl.RelationBudModelImpl;
import com.elnofen.asset.present.RelationBudListener;
import com.elnofen.asset.present.RelationBudPresent;
import com.elnofen.asset.view.RelationBudView;

import java.util.List;

public class RelationBudPresentImpl implements RelationBudListener, RelationBudPresent {
    RelationBudView view;
    RelationBudModel model;

    public RelationBudPresentImpl(Context context) {
        // The Context must implement RelationBudView, or construction throws ClassCastException.
        view = (RelationBudView) context;
        model = new RelationBudModelImpl(context, this);
    }

    @Override
    public void showData(List<BudList.RecordsBean> list) {
        view.showData(list);
    }

    /**
     * text and id go to the model as given; this method does nothing special for null or empty
     * text.
     */
    @Override
    public void getData(int pageSize, int pageNumber, String text, long id) {
        model.getData(pageSize, pageNumber, text, id);
    }
}
