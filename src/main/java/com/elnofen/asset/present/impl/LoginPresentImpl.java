/*
 * Mediates a login screen. Credential checks and captcha requests go to a LoginModelImpl, which
 * receives this presenter as the listener on each call, and the outcomes go back to the LoginView.
 * Once onDestroy clears the view, every callback does nothing instead of touching a screen that is
 * gone.
 */
package com.elnofen.asset.present.impl;

import android.content.Context;

import com.elnofen.asset.entity.UserBean;
import com.elnofen.asset.model.impl.LoginModelImpl;
import com.elnofen.asset.present.LoginPresenter;
import com.elnofen.asset.present.OnLoginFinishedListener;
import com.elnofen.asset.view.LoginView;

public class LoginPresentImpl implements LoginPresenter, OnLoginFinishedListener {

    LoginView loginView;
    LoginModelImpl loginModel;

    public LoginPresentImpl(Context context) {
        loginView = (LoginView)context;
        // The model is built without a listener; instead, the presenter is passed on each call in
        // validateCredentials and getAaptcha.
        loginModel = new LoginModelImpl(context);
    }

    @Override
    public void onUsernameError() {
        if (loginView != null) {
            loginView.setUsernameError();
        }
    }

    @Override
    public void onPasswordError() {
        if (loginView != null) {
            loginView.setPasswordError();
        }
    }

    @Override
    public void onSuccess(String token, String AuthToken) {
        if (loginView != null) {
            loginView.showSuccess(token, AuthToken);
        }
    }

    @Override
    public void onFail(String result) {
        if (loginView != null) {
            loginView.showFail(result);
        }
    }

    @Override
    public void onAaptcha(String result)
    {
        if (loginView != null) {
            loginView.showAaptcha(result);
        }
    }

    @Override
    public void onAaptchaFail(String result)
    {
        if (loginView != null) {
            loginView.showAaptchaError(result);
        }
    }

    @Override
    public void validateCredentials(UserBean userBean) {
        loginModel.login(userBean, this);
    }

    @Override
    public void getAaptcha(UserBean userBean)
    {
        loginModel.captcha(userBean, this);
    }

    @Override
    public void onDestroy() {
        // The null checks in every callback exist for this cleared reference; any result that
        // arrives after this point is discarded.
        loginView = null;
    }
}
