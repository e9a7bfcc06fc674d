/*
 * Validates a new password entered twice and, when the checks pass, sends it with the phone number
 * in a reset request. It reports validation errors or success to an OnResetPwdListener.
 */
package com.elnofen.asset.model.impl;

import android.content.Context;

import com.elnofen.asset.base.BaseObjectModel;
import com.elnofen.asset.model.ResetPwdModel;
import com.elnofen.asset.net.BaseSubscriber;
import com.elnofen.asset.net.NetworkManager;
import com.elnofen.asset.present.OnResetPwdListener;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ResetModelImpl implements ResetPwdModel {
    OnResetPwdListener listener;
    Context context;

    public ResetModelImpl(OnResetPwdListener listener, Context context) {
        this.listener = listener;
        this.context = context;
    }

    @Override
    public void next(String pwd, String pwd2, String phone) {
        // The checks run in order and stop at the first failure: empty first entry, then empty
        // second entry, then mismatch. So ("", "x") reports the empty-password message, not the
        // mismatch. Both strings must be non-null for isEmpty to work, and phone is not checked at
        // all.
        if (pwd.isEmpty()) {
            listener.onPwdError("密码不能为空！");
            return;
        }
        if (pwd2.isEmpty()) {
            listener.onPwdError("请再次输入密码！");
            return;
        }
        if (!pwd2.equals(pwd)) {
            listener.onPwdError("密码不一致！");
            return;
        }
        sendReset(pwd,phone);

    }

    private void sendReset(String pwd, String phone) {
        NetworkManager.getInstance()
                .resetPwd(pwd,phone)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<Object>>(context) {
                    @Override
                    public void onSuccess(BaseObjectModel<Object> objectBaseObjectModel) {
                        super.onSuccess(objectBaseObjectModel);
                        // Only success is forwarded. A failed reset reaches BaseSubscriber alone.
                        ResetModelImpl.this.listener.onSuccess();
                    }
                });
    }
}
