/*
 * Captcha request by phone and a next step with a UserBean; both return void and take a listener,
 * the only reply path the signatures offer.
 */
package com.elnofen.asset.model;

import com.elnofen.asset.entity.UserBean;
import com.elnofen.asset.present.OnForgetPwdFinishedListener;

public interface ForgetModel {
    void captcha(String phone, OnForgetPwdFinishedListener listener);

    void next(UserBean userBean, OnForgetPwdFinishedListener listener);
}
