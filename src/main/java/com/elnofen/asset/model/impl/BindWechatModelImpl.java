/*
 * Links a WeChat account to an existing login, and logs in with a WeChat code, reporting outcomes
 * to the BindWechatListener. BindWechat sends the username, password, openid and tenant id from
 * one WechatBindBean and turns the Boolean reply into BindSuccess or BindFail. LoginByWechat
 * stores the returned login on the application and in shared preferences before notifying the
 * listener.
 */
package com.elnofen.asset.model.impl;

import android.content.Context;

import com.elnofen.asset.GFGJApplication;
import com.elnofen.asset.base.BaseObjectModel;
import com.elnofen.asset.entity.Loginer;
import com.elnofen.asset.entity.WechatBindBean;
import com.elnofen.asset.model.BindWechatModel;
import com.elnofen.asset.net.BaseSubscriber;
import com.elnofen.asset.net.NetworkManager;
import com.elnofen.asset.present.BindWechatListener;
import com.elnofen.asset.util.GsonUtil;
import com.elnofen.asset.util.SharePreferencesUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BindWechatModelImpl implements BindWechatModel {
    Context context;
    BindWechatListener listener;

    public BindWechatModelImpl(Context context, BindWechatListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void BindWechat(WechatBindBean bindBean) {
        Observable<BaseObjectModel<Boolean>> observable = NetworkManager.getInstance().bindWechat(bindBean.getUsername(), bindBean.getPassword(), bindBean.getOpenid(), bindBean.getTenantId());
        observable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<Boolean>>(context) {
                    @Override
                    public void onSuccess(BaseObjectModel<Boolean> booleanBaseObjectModel) {
                        super.onSuccess(booleanBaseObjectModel);
                        // The server's Boolean decides the outcome: true calls BindSuccess, and
                        // false calls BindFail.
                        if (booleanBaseObjectModel.data) {
                            listener.BindSuccess();
                        } else {
                            listener.BindFail();
                        }
                    }
                });
    }

    @Override
    public void LoginByWechat(String code) {
        Observable<BaseObjectModel<Loginer>> observable = NetworkManager.getInstance().loginByWechat("APP",
                null,"WX",code);
        observable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new BaseSubscriber<BaseObjectModel<Loginer>>(context) {
            @Override
            public void onSuccess(BaseObjectModel<Loginer> loginBaseObjectModel) {
                super.onSuccess(loginBaseObjectModel);
                // The login is kept in memory on the application instance and saved as JSON
                // through saveToken, then NetworkManager.release is called. Only after these steps
                // is LoginSuccess fired, so a listener reacting to it finds the new login already
                // stored.
                GFGJApplication.INSTANCE.setLoginer(loginBaseObjectModel.data);
                SharePreferencesUnit.getInstance(GFGJApplication.INSTANCE)
                        .saveToken(GsonUtil.getGson().toJson(loginBaseObjectModel.data));
                NetworkManager.release();
                listener.LoginSuccess();
            }
        });
    }
}
