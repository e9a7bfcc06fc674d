/*
 * Presenter that asks an UpdateVersionModelImp for update messages and passes the resulting
 * UpdateMsgs list to the view.
 */
package com.elnofen.asset.present.impl;

import android.content.Context;

import com.elnofen.asset.entity.UpdateMsgs;
import com.elnofen.asset.model.impl.UpdateVersionModelImp;
import com.elnofen.asset.present.UpDateVersionListener;
import com.elnofen.asset.present.UpdateVersionPresent;
import com.elnofen.asset.view.UpDateVersionView;

import java.util.List;

public class UpdateVersionPresentImp implements UpdateVersionPresent, UpDateVersionListener {
    UpDateVersionView versionView;
    UpdateVersionModelImp model;

    public UpdateVersionPresentImp(Context context) {
        // The context must implement UpDateVersionView, or this cast throws ClassCastException.
        this.versionView = (UpDateVersionView) context;
        // The model's listener is the showData method reference, so its results reach the view
        // through that one method.
        this.model = new UpdateVersionModelImp(context, this::showData);
    }

    @Override
    public void getData() {
        model.getData();
    }

    @Override
    public void showData(List<UpdateMsgs> data) {
        versionView.showData(data);
    }


}
