/*
 * Presenter for WeChat binding and WeChat login: BindWechat and LoginByWechat go to
 * BindWechatModelImpl, and the model's four outcome callbacks reach the view under the same names.
 */
package com.elnofen.asset.present.impl;

import android.content.Context;

import com.elnofen.asset.entity.WechatBindBean;
import com.elnofen.asset.model.impl.BindWechatModelImpl;
import com.elnofen.asset.present.BindWechatListener;
import com.elnofen.asset.present.BindWechatPersent;
import com.elnofen.asset.view.BindWechatView;

public class BindWechatPersentImpl implements BindWechatPersent, BindWechatListener {
    BindWechatModelImpl model;
    BindWechatView view;

    public BindWechatPersentImpl(Context context) {
        model = new BindWechatModelImpl(context, this);
        view = (BindWechatView) context;
    }

    @Override
    public void BindSuccess() {
        view.BindSuccess();
    }

    @Override
    public void BindFail() {
        // The failure callbacks carry no reason, so the view cannot show why binding or login
        // failed.
        view.BindFail();
    }

    @Override
    public void LoginSuccess() {
        view.LoginSuccess();
    }

    @Override
    public void LoginFail() {
        view.LoginFail();
    }

    @Override
    public void BindWechat(WechatBindBean wechatbindBean) {
        model.BindWechat(wechatbindBean);
    }

    @Override
    public void LoginByWechat(String code) {
        // The code string is passed on unchanged; nothing here checks it for null or empty.
        model.LoginByWechat(code);
    }
}
