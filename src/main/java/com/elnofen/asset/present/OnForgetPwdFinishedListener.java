/*
 * Declares outcome callbacks: two parameterless input errors, success with a result JSON string,
 * and failure and code results carrying strings.
 */
package com.elnofen.asset.present;

public interface OnForgetPwdFinishedListener {
    void onUsernameError();

    void onPasswordError();

    void onSuccess(String resultJson);

    void onFail(String msg);

    void onAaptcha(String code);

    void onAaptchaFail(String msg);
}
