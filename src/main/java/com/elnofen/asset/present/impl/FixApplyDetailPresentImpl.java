/*
 * Presenter for a fix-application detail screen. It loads a detail by id and sends a new fault
 * submission through the model, then relays the detail and a success signal back to the view.
 */
package com.elnofen.asset.present.impl;

import android.content.Context;

import com.elnofen.asset.entity.FixApplyDetail;
import com.elnofen.asset.model.FixApplyDetailModel;
import com.elnofen.asset.model.impl.FixApplyDetailModelImpl;
import com.elnofen.asset.present.FixApplyDetailListener;
import com.elnofen.asset.present.FixApplyDetailPresent;
import com.elnofen.asset.view.FixApplyDetailView;

public class FixApplyDetailPresentImpl implements FixApplyDetailListener,FixApplyDetailPresent{
    FixApplyDetailView view;
    FixApplyDetailModel model;
    public FixApplyDetailPresentImpl(Context context) {
        // The cast requires the Context to implement FixApplyDetailView.
        this.view = (FixApplyDetailView) context;
        model = new FixApplyDetailModelImpl(context,this);
    }

    @Override
    public void showData(FixApplyDetail detail) {
        view.showData(detail);
    }

    @Override
    public void onSuccess() {
        view.onSuccess();
    }

    @Override
    public void getData(long curFateId) {
        // The id is passed on under the name curFateId exactly as received.
        model.getData(curFateId);
    }

    @Override
    public void sendCommit(long assetId, String faultType, String describe, String addressCopy) {
        // The asset id, fault type, description and address text go to the model unchanged.
        // Success comes back only through onSuccess, with no payload.
        model.sendCommit(assetId, faultType, describe, addressCopy);
    }
}
