/*
 * Checks login input, then either requests a captcha or sends an SMS-code or account login,
 * storing the returned Loginer on the application and as JSON in shared preferences. login and
 * captcha save the listener and the UserBean in fields, which the private request methods and
 * their callbacks read later. NetworkManager.release is called before each of these requests.
 */
package com.elnofen.asset.model.impl;

import android.content.Context;

import com.elnofen.asset.GFGJApplication;
import com.elnofen.asset.base.BaseObjectModel;
import com.elnofen.asset.entity.Loginer;
import com.elnofen.asset.entity.UserBean;
import com.elnofen.asset.model.LoginModel;
import com.elnofen.asset.net.BaseSubscriber;
import com.elnofen.asset.net.NetworkManager;
import com.elnofen.asset.present.OnLoginFinishedListener;
import com.elnofen.asset.util.GsonUtil;
import com.elnofen.asset.util.LogUtil;
import com.elnofen.asset.util.SharePreferencesUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginModelImpl implements LoginModel {

    OnLoginFinishedListener loginFinishedListener;

    Context context;

    UserBean userBean;


    public LoginModelImpl(Context context) {
        this.context = context;
    }

    @Override
    public void login(UserBean userBean, OnLoginFinishedListener onLoginFinishedListener) {
        this.loginFinishedListener = onLoginFinishedListener;
        // Username is checked before password, so with both empty only onUsernameError is
        // reported; the getters must not return null.
        if (userBean.getUserName().isEmpty()) {
            loginFinishedListener.onUsernameError();
            return;
        }
        if (userBean.getPwd().isEmpty()) {
            loginFinishedListener.onPasswordError();
            return;
        }
        this.userBean = userBean;
        // A null listener skips the request, since every result would be delivered through it.
        if (loginFinishedListener != null) {
            LoginSend(userBean.getType());
        }
    }

    @Override
    public void captcha(UserBean userBean, OnLoginFinishedListener onLoginFinishedListener) {
        // Only the username is checked before the captcha request.
        this.loginFinishedListener = onLoginFinishedListener;
        if (userBean.getUserName().isEmpty()) {
            loginFinishedListener.onUsernameError();
            return;
        }
        this.userBean = userBean;
        GetCaptcha();
    }

    private void GetCaptcha() {
        NetworkManager.release();
        NetworkManager.getInstance().getCaptcha(userBean.getUserName())   //执行网络请求
                .observeOn(AndroidSchedulers.mainThread()) //指定哪个线程运行
                .subscribeOn(Schedulers.io()) //指定哪个线程运行
                .subscribe(new BaseSubscriber<BaseObjectModel<String>>(context) {
                    @Override
                    public void onSuccess(BaseObjectModel<String> model) {
                        super.onSuccess(model);
                        loginFinishedListener.onAaptcha(model.data);
                    }

                    // Does not call super and passes the response message to onAaptchaFail.
                    @Override
                    public void onFail(BaseObjectModel<String> model) {
                        loginFinishedListener.onAaptchaFail(model.msg);
                    }
                });
    }

    private void LoginSend(int type) {
        // The stored Loginer is cleared before either request, so the application holds none until
        // a new login succeeds.
        GFGJApplication.INSTANCE.setLoginer(null);
        NetworkManager.release();

        // Type 1 sends the password field as the SMS code with a phone login; any other type is an
        // account login that also sends the tenant id.
        if (type == 1) {
            NetworkManager.getInstance().loginByPhone(userBean.getUserName(), userBean.getPwd(), "SMS")   //执行网络请求
                    .observeOn(AndroidSchedulers.mainThread()) //指定哪个线程运行
                    .subscribeOn(Schedulers.io()) //指定哪个线程运行
                    .subscribe(new BaseSubscriber<BaseObjectModel<Loginer>>(context) {
                        @Override
                        public void onSuccess(BaseObjectModel<Loginer> model) {
                            super.onSuccess(model);
                            // Here the listener is notified before the Loginer is stored, so code
                            // it runs synchronously still sees the Loginer cleared at the start of
                            // LoginSend.
                            loginFinishedListener.onSuccess(model.code, model.msg);
                            LogUtil.logMsg(context, "token received");
                            GFGJApplication.INSTANCE.setLoginer(model.data);
                            // The whole Loginer is serialized with the shared Gson instance and
                            // saved through saveToken.
                            SharePreferencesUnit.getInstance(GFGJApplication.INSTANCE).saveToken(GsonUtil.getGson().toJson(model.data));
                        }
                    });
        } else {
            NetworkManager.getInstance().loginByAccount(userBean.getUserName(), userBean.getPwd(),"ACCOUNT",userBean.getTenantId())   //执行网络请求
                    .observeOn(AndroidSchedulers.mainThread()) //指定哪个线程运行
                    .subscribeOn(Schedulers.io()) //指定哪个线程运行
                    .subscribe(new BaseSubscriber<BaseObjectModel<Loginer>>(context) {
                        @Override
                        public void onSuccess(BaseObjectModel<Loginer> model) {
                            super.onSuccess(model);
                            // The account path stores the Loginer and its JSON before notifying
                            // the listener.
                            GFGJApplication.INSTANCE.setLoginer(model.data);
                            SharePreferencesUnit.getInstance(GFGJApplication.INSTANCE).saveToken(GsonUtil.getGson().toJson(model.data));
                            loginFinishedListener.onSuccess(model.code, model.msg);
                        }
                    });
        }
    }
}
