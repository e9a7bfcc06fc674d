/*
 * Login and captcha both take a UserBean and a listener, and return void.
 */
package com.elnofen.asset.model;

import com.elnofen.asset.entity.UserBean;
import com.elnofen.asset.present.OnLoginFinishedListener;

public interface LoginModel {
    void login(UserBean userBean, OnLoginFinishedListener listener);

    void captcha(UserBean userBean, OnLoginFinishedListener listener);
}
