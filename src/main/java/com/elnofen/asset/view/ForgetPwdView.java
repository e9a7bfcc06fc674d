/*
 * Callbacks reporting field errors, success with a code, failure with a message, and an Aaptcha
 * code or its error.
 */
package com.elnofen.asset.view;

/**
 * View side of ForgetPresentImpl.
 */
public interface ForgetPwdView {
    void setUsernameError();

    void setPasswordError();

    void showSuccess(String code);

    void showFail(String msg);

    void showAaptcha(String code);

    void showAaptchaError(String msg);
}
