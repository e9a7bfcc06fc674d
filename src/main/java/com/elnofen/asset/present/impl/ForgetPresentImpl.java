/*
 * Presenter for password recovery. The view asks it to request a captcha for a phone number or to
 * submit the reset details. It forwards each request to the model together with itself as the
 * callback, then maps the model's outcomes (username error, password error, success, failure,
 * captcha sent or captcha failed) onto the matching view methods.
 */
package com.elnofen.asset.present.impl;

import android.content.Context;

import com.elnofen.asset.entity.UserBean;
import com.elnofen.asset.model.impl.ForgetModelImpl;
import com.elnofen.asset.present.ForgetPresenter;
import com.elnofen.asset.present.OnForgetPwdFinishedListener;
import com.elnofen.asset.view.ForgetPwdView;

public class ForgetPresentImpl implements ForgetPresenter, OnForgetPwdFinishedListener {

    ForgetPwdView forgetPwdView;
    ForgetModelImpl forgetModel;
    public ForgetPresentImpl(Context context){
        this.forgetPwdView = (ForgetPwdView) context;
        // Unlike the other presenters, the model gets no listener at construction, so each request
        // below must pass this presenter along with its arguments.
        this.forgetModel =new ForgetModelImpl(context);
    }
    @Override
    public void next(UserBean userBean) {
        // Passing this presenter as the callback means the model's result lands in one of the
        // On... methods here.
        forgetModel.next(userBean,this);

    }

    @Override
    public void getAaptcha(String phone) {
        // The view-facing getAaptcha maps to the model's captcha method, with this presenter as
        // the callback for onAaptcha or onAaptchaFail.
        forgetModel.captcha(phone,this);
    }


    @Override
    public void onDestroy() {

    }

    @Override
    public void onUsernameError() {
        // A username error is reported with no message, so the view decides what text to show.
        forgetPwdView.setUsernameError();
    }

    @Override
    public void onPasswordError() {
        forgetPwdView.setPasswordError();
    }

    @Override
    public void onSuccess(String message) {
        forgetPwdView.showSuccess(message);
    }

    @Override
    public void onFail(String message) {
        forgetPwdView.showFail(message);
    }

    @Override
    public void onAaptcha(String message) {
        forgetPwdView.showAaptcha(message);
    }

    @Override
    public void onAaptchaFail(String message) {
        forgetPwdView.showAaptchaError(message);
    }
}
