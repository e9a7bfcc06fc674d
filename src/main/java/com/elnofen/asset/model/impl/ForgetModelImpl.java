/*
 * Drives a password-reset flow in two requests. captcha asks the server for a verification code
 * for a user name, and next sends the user name and the getPwd value to getTempToken and passes
 * the returned string to onSuccess. Each entry point checks its inputs first and reports an empty
 * value through the listener without making any request. Replies are delivered on the main thread.
 */
package com.elnofen.asset.model.impl;

import android.content.Context;

import com.elnofen.asset.base.BaseObjectModel;
import com.elnofen.asset.entity.UserBean;
import com.elnofen.asset.model.ForgetModel;
import com.elnofen.asset.net.BaseSubscriber;
import com.elnofen.asset.net.NetworkManager;
import com.elnofen.asset.present.OnForgetPwdFinishedListener;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ForgetModelImpl implements ForgetModel {
    Context context;

    public ForgetModelImpl(Context context) {
        this.context = context;
    }

    @Override
    public void next(UserBean bean, OnForgetPwdFinishedListener listener) {
        String userName = bean.getUserName();
        String password = bean.getPwd();
        // Checks run in order, so an empty user name is reported and the pwd value is not checked.
        if (userName.isEmpty()) {
            listener.onUsernameError();
            return;
        }
        if (password.isEmpty()) {
            listener.onPasswordError();
            return;
        }
        sendCaptcha(bean, listener);
    }

    @Override
    public void captcha(String userName, OnForgetPwdFinishedListener listener) {
        // Without a user name no code can be requested, so the method returns before any network
        // call.
        if (userName.isEmpty()) {
            listener.onUsernameError();
            return;
        }
        getCaptcha(userName, listener);
    }

    private void getCaptcha(String userName, OnForgetPwdFinishedListener listener) {
        NetworkManager.getInstance().getCaptcha(userName).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<String>>(context) {
                    @Override
                    public void onSuccess(BaseObjectModel<String> o) {
                        super.onSuccess(o);
                        // The returned data string goes to onAaptcha, and a failure message goes
                        // to onAaptchaFail after the base handling.
                        listener.onAaptcha(o.data);
                    }

                    @Override
                    public void onFail(BaseObjectModel<String> o) {
                        super.onFail(o);
                        listener.onAaptchaFail(o.msg);
                    }
                });
    }

    private void sendCaptcha(UserBean bean, OnForgetPwdFinishedListener listener) {
        NetworkManager.getInstance().getTempToken(bean.getUserName(),bean.getPwd())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<String>>(context) {
                    @Override
                    public void onSuccess(BaseObjectModel<String> o) {
                        super.onSuccess(o);
                        // The returned data string is passed to onSuccess, which lets the next
                        // step carry on with it.
                        listener.onSuccess(o.data);
                    }

                    @Override
                    public void onFail(BaseObjectModel<String> o) {
                        // This handler does not call super.onFail, unlike the one in getCaptcha,
                        // so only the listener's onFail handles the server message.
                        listener.onFail(o.msg);
                    }
                });
    }
}
