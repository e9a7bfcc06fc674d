/*
 * Presenter for filing a fix request with selected assets. It fetches the fix types and sends the
 * filled-in application through the model. It then relays the model's three kinds of reply (the
 * type list, success, or an error message) to the view.
 */
package com.elnofen.asset.present.impl;

import android.content.Context;

import com.elnofen.asset.entity.FixType;
import com.elnofen.asset.model.FixAssetWithChooseModel;
import com.elnofen.asset.model.impl.FixAssetWithChooseModelImpl;
import com.elnofen.asset.present.FixAssetWithChooseListener;
import com.elnofen.asset.present.FixAssetWithChoosePresent;
import com.elnofen.asset.view.FixAssetWithChooseView;

import java.util.List;

public class FixAssetWithChoosePresentImpl implements FixAssetWithChoosePresent,FixAssetWithChooseListener{
    FixAssetWithChooseView view;
    FixAssetWithChooseModel model;
    public FixAssetWithChoosePresentImpl(Context context) {
        // The Context must implement FixAssetWithChooseView, or construction throws
        // ClassCastException.
        this.view = (FixAssetWithChooseView) context;
        model = new FixAssetWithChooseModelImpl(context,this);
    }

    @Override
    public void onSuccess() {
        view.onSuccess();
    }

    @Override
    public void onError(String msg) {
        // The error text from the model reaches the view unchanged, including a null value.
        view.onError(msg);
    }

    @Override
    public void sendFixApply(String str, String faultId, String describe, String bookName, String phone, String region, String remark, List<Long> fileId) {
        // All eight values, including the list of file ids, reach the model in the same order. A
        // wrong argument order here would fill the wrong fields, since seven of them share the
        // String type.
        model.sendFixApply(str, faultId, describe, bookName, phone, region, remark, fileId);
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
