/*
 * Presenter for the bud inspection list. It forwards list, edit and delete requests to the model.
 * It relays the model's three callbacks (list data, delete done, edit done) to the view, so each
 * request type has its own view method for the reply.
 */
package com.elnofen.asset.present.impl;

import android.content.Context;

import com.elnofen.asset.entity.BudList;
import com.elnofen.asset.model.BudInspectModel;
import com.elnofen.asset.model.impl.BudInspectModelImpl;
import com.elnofen.asset.present.BudInspectListener;
import com.elnofen.asset.present.BudInspectPresent;
import com.elnofen.asset.view.BudInspectView;

public class BudInspectPresentImpl implements  BudInspectPresent,BudInspectListener{
    BudInspectView view;
    BudInspectModel model;
    public BudInspectPresentImpl(Context context, BudInspectView pview) {
        this.view = pview;
        model = new BudInspectModelImpl(context, this);
    }

    @Override
    public void getData(int type, int page, int size,String keyword) {
        model.getData(type,page,size,keyword);
    }



    @Override
    public void editData() {
        model.editData();
    }

    @Override
    public void deleteData(long budId) {
        // onDelete carries no id. A view that needs to know which record was removed has to keep
        // the budId it sent itself.
        model.deleteData(budId);
    }

    @Override
    public void showData(BudList list) {
        view.showData(list);
    }

    @Override
    public void onDelete()
    {
        view.onDelete();
    }
    @Override
    public void onEdit()
    {
        view.onEdit();
    }
}
