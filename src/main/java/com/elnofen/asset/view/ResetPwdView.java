/*
 * Callbacks reporting a password error message or a successful reset.
 */
package com.elnofen.asset.view;

/**
 * View side of ResetPresentImpl.
 */
public interface ResetPwdView {
    void setPwdError(String msg);

    void onSuccess();
}
