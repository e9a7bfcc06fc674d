/*
 * Four no-argument callbacks: success and failure for binding and for login.
 */
package com.elnofen.asset.view;

/**
 * View side of BindWechatPersentImpl.
 */
public interface BindWechatView {
    void BindSuccess();

    void BindFail();

    void LoginSuccess();

    void LoginFail();
}
