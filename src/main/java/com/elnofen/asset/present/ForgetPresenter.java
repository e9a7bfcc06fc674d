/*
 * Declares a void code request by phone, a next step taking a UserBean, and an onDestroy teardown
 * hook.
 */
package com.elnofen.asset.present;

import com.elnofen.asset.entity.UserBean;

public interface ForgetPresenter {
    void getAaptcha(String phone);

    void next(UserBean user);

    void onDestroy();
}
