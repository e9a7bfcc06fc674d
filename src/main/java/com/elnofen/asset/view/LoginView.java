/*
 * Callbacks for the sign-in screen: showing and hiding progress, field errors, success with a code
 * and message, failure, and Aaptcha results.
 */
package com.elnofen.asset.view;

/**
 * View side of LoginPresentImpl.
 */
public interface LoginView {
    void showProgress();

    void hideProgress();

    void setUsernameError();

    void setPasswordError();

    void showSuccess(String code, String msg);

    void showFail(String msg);

    void showAaptcha(String code);

    void showAaptchaError(String msg);
}
