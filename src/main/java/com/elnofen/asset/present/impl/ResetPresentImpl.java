/*
 * Sends a username, telephone number and new password to a ResetModelImpl for a password reset. It
 * reports either success or a password error message back to the ResetPwdView.
 */
package com.elnofen.asset.present.impl;

import android.content.Context;

import com.elnofen.asset.model.impl.ResetModelImpl;
import com.elnofen.asset.present.OnResetPwdListener;
import com.elnofen.asset.present.ResetPresent;
import com.elnofen.asset.view.ResetPwdView;

public class ResetPresentImpl implements ResetPresent, OnResetPwdListener {

    ResetPwdView resetPwdView;
    ResetModelImpl resetPwdModel;

    public ResetPresentImpl(Context context) {
        // The Context must implement ResetPwdView, or this cast throws ClassCastException.
        resetPwdView = (ResetPwdView) context;
        resetPwdModel = new ResetModelImpl(this, context);
    }

    @Override
    public void next(String username, String telephone, String password) {
        resetPwdModel.next(username, telephone, password);
    }

    @Override
    public void onSuccess() {
        resetPwdView.onSuccess();
    }

    @Override
    public void onPwdError(String error) {
        resetPwdView.setPwdError(error);
    }
}
