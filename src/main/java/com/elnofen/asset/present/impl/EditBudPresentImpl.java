/*
 * Presenter for editing a bud record. It loads the record and the error types for a channel
 * through the model, then submits the edited images, id lists, name, type and location back
 * through the model. It receives data and the commit result as the model's listener and forwards
 * them to the view.
 */
package com.elnofen.asset.present.impl;

import android.content.Context;

import com.elnofen.asset.entity.BudList;
import com.elnofen.asset.entity.ErrorType;
import com.elnofen.asset.entity.images;
import com.elnofen.asset.model.EditBudModel;
import com.elnofen.asset.model.impl.EditBudModelImpl;
import com.elnofen.asset.present.EditBudListener;
import com.elnofen.asset.present.EditBudPresent;
import com.elnofen.asset.view.EditBudView;

import java.util.List;

public class EditBudPresentImpl implements EditBudListener,EditBudPresent {
    EditBudView view;
    EditBudModel model;
    public EditBudPresentImpl(Context context) {
        // The Context must implement EditBudView or the cast throws ClassCastException at
        // construction.
        this.view = (EditBudView)context;
        model = new EditBudModelImpl(context, this);
    }

    @Override
    public void onCommit() {
        view.onCommit();
    }

    @Override
    public void showErrorType(List<ErrorType> types) {
        view.showErrorType(types);
    }

    @Override
    public void showData(BudList.RecordsBean bean) {
        view.showData(bean);
    }

    @Override
    public void EditCommit(List<images> questions, List<images> answers, List<Long> tabList, List<Long> deleteList, String name, long type, String location) {
        // All seven arguments reach the model in the same order and unchanged: two image lists,
        // two id lists, name, type and location. The view learns of completion only through
        // onCommit, which carries no data.
        model.EditCommit(questions, answers, tabList, deleteList, name, type, location);
    }

    @Override
    public void getErrorType(String channel) {
        // The channel string selects which error types the model fetches, and the result returns
        // through showErrorType.
        model.getErrorType(channel);
    }

    @Override
    public void getData(long budId) {
        model.getData(budId);
    }
}
