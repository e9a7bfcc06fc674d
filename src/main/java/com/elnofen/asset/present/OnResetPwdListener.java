/*
 * Declares callbacks for a password error message and a parameterless success.
 */
package com.elnofen.asset.present;

public interface OnResetPwdListener {
    void onPwdError(String msg);

    void onSuccess();
}
