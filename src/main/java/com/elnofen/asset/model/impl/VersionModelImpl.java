/*
 * Serves a settings screen: it fetches version information and binds or unbinds a WeChat account,
 * each as a network call on the io scheduler whose outcome reaches the listener on the main
 * thread. Binding also copies the returned openid and WeChat name onto the cached user held by the
 * application, so other code reading that user sees the new binding without another request.
 */
package com.elnofen.asset.model.impl;

import android.content.Context;

import com.elnofen.asset.GFGJApplication;
import com.elnofen.asset.R;
import com.elnofen.asset.base.BaseObjectModel;
import com.elnofen.asset.entity.Versionbean;
import com.elnofen.asset.entity.WechatBindMsg;
import com.elnofen.asset.model.VersionModel;
import com.elnofen.asset.net.BaseSubscriber;
import com.elnofen.asset.net.NetworkManager;
import com.elnofen.asset.present.SettingListener;
import com.elnofen.asset.util.ToastUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class VersionModelImpl implements VersionModel {

    Context context;
    SettingListener listener;

    public VersionModelImpl(Context context, SettingListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void getVersion() {
        NetworkManager.getInstance()
                .getVersion(0).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<Versionbean>>(context) {
                    @Override
                    public void onSuccess(BaseObjectModel<Versionbean> mineBaseObjectModel) {
                        super.onSuccess(mineBaseObjectModel);
                        listener.showVersion(mineBaseObjectModel.data);
                    }

                    @Override
                    public void onFail(BaseObjectModel<Versionbean> budBaseObjectModel) {
                        listener.onError("未获取到版本信息");
                    }
                });
    }

    @Override
    public void UnBind() {
        NetworkManager.getInstance().unBindWechat().
                observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<Boolean>>(context) {
                    @Override
                    public void onSuccess(BaseObjectModel<Boolean> booleanBaseObjectModel) {
                        super.onSuccess(booleanBaseObjectModel);
                        // The server's boolean decides the outcome: true reports success and false
                        // reports failure, each followed by a matching short toast; a request that
                        // fails outright reaches neither callback, as onFail is not overridden.
                        if (booleanBaseObjectModel.data) {
                            listener.UnbindSuccess();
                            ToastUtil.getInstance(context).showShortToast(context.getString(R.string.unbind_success));
                        } else {
                            listener.UnbindFail();
                            ToastUtil.getInstance(context).showShortToast(context.getString(R.string.unbind_fail));
                        }
                    }
                });
    }

    @Override
    public void downloadFile(String url) {

    }

    @Override
    public void BindWechat(String authCode) {
        NetworkManager.getInstance().bindWechatInSet(authCode).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<WechatBindMsg>>(context) {
                    @Override
                    public void onSuccess(BaseObjectModel<WechatBindMsg> wechatBindMsgBaseObjectModel) {
                        super.onSuccess(wechatBindMsgBaseObjectModel);
                        // The listener is told of success before the cached user is updated.
                        listener.BindSuccess();
                        // With no cached user, the returned openid and name are discarded.
                        if (GFGJApplication.INSTANCE.getUser_2() != null) {
                            GFGJApplication.INSTANCE.getUser_2().setOpenid(wechatBindMsgBaseObjectModel.data.getOpenid());
                            GFGJApplication.INSTANCE.getUser_2().setWeChatName(wechatBindMsgBaseObjectModel.data.getWeChatName());
                        }
                    }

                    @Override
                    public void onFail(BaseObjectModel<WechatBindMsg> wechatBindMsgBaseObjectModel) {
                        // Unlike getVersion, failure keeps the base handling and then notifies
                        // BindFail.
                        super.onFail(wechatBindMsgBaseObjectModel);
                        listener.BindFail();
                    }
                });

    }
}
