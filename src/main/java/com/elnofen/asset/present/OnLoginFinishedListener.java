/*
 * Declares the same six outcome callbacks as the forgot-password listener, except that onSuccess
 * also carries a message string.
 */
package com.elnofen.asset.present;

public interface OnLoginFinishedListener {
    void onUsernameError();

    void onPasswordError();

    void onSuccess(String msg, String resultJson);

    void onFail(String msg);

    void onAaptcha(String code);

    void onAaptchaFail(String msg);
}
