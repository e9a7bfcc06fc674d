/*
 * Sits between a SettingView and a VersionModel: each SettingPresent request is handed straight to
 * the model, and each SettingListener callback is handed straight to the view. Neither direction
 * adds logic, checks or threading of its own. Both references are set once in the constructor and
 * never reassigned, so every method relies on construction having succeeded.
 */
package com.elnofen.asset.present;

import android.content.Context;

import com.elnofen.asset.entity.Versionbean;
import com.elnofen.asset.model.VersionModel;
import com.elnofen.asset.model.impl.VersionModelImpl;
import com.elnofen.asset.view.SettingView;

public class SettingPresentImpl implements SettingPresent, SettingListener {
    SettingView view;
    VersionModel model;
    /**
     * The context must itself implement SettingView, or the cast throws ClassCastException here.
     * The model is built with the context and this object, which implements SettingListener.
     */
    public SettingPresentImpl(Context context) {
        this.view = (SettingView) context;
        this.model = new VersionModelImpl(context, this);
    }
    @Override
    public void getVersion() {
        model.getVersion();
    }

    @Override
    public void downloadFile(String url) {
        model.downloadFile(url);
    }

    @Override
    public void UnBind() {
        model.UnBind();
    }

    @Override
    public void BindWechat(String code) {
        model.BindWechat(code);
    }

    @Override
    public void showVersion(Versionbean data) {
        view.showVersion(data);
    }

    @Override
    public void onError(String error) {
        view.onError(error);
    }

    @Override
    public void UnbindSuccess() {
        view.UnbindSuccess();
    }

    @Override
    public void UnbindFail() {
        view.UnbindFail();
    }

    @Override
    public void BindSuccess() {
        view.BindSuccess();
    }

    @Override
    public void BindFail() {
        view.UnbindFail();
    }
}
