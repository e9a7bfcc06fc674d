/*
 * Declares void requests to validate a UserBean, fetch a code for a UserBean, and tear down.
 */
package com.elnofen.asset.present;

import com.elnofen.asset.entity.UserBean;

public interface LoginPresenter {
    void validateCredentials(UserBean user);

    void onDestroy();

    void getAaptcha(UserBean user);
}
