/*
 * Four callbacks with no arguments: a success and a failure for each of two operations.
 */
package com.elnofen.asset.present;

public interface BindWechatListener {

    void BindSuccess();
    void BindFail();
    void LoginSuccess();
    void LoginFail();
}
