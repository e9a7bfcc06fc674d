/*
 * Receives WeChat SDK callbacks for this app. onCreate builds the API object and hands it the
 * launching intent, and the SDK then calls back onReq or onResp. onReq records the request type,
 * which onResp later uses to choose a cancel message. A successful auth response carries a code:
 * with state "login" the code is sent to the server, and on success the session is stored, the
 * main screen opened and the login screen closed. With state "bind" the code is passed on by an
 * in-app broadcast.
 */
package com.elnofen.asset.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.elnofen.asset.GFGJApplication;
import com.elnofen.asset.R;
import com.elnofen.asset.base.BaseObjectModel;
import com.elnofen.asset.entity.Loginer;
import com.elnofen.asset.net.ApiException;
import com.elnofen.asset.net.BaseSubscriber;
import com.elnofen.asset.net.NetworkManager;
import com.elnofen.asset.ui.acitivity.MainActivity;
import com.elnofen.asset.ui.acitivity.login.LoginAcitcity;
import com.elnofen.asset.ui.acitivity.mine.BindWechatActivity;
import com.elnofen.asset.util.GsonUtil;
import com.elnofen.asset.util.SharePreferencesUnit;
import com.elnofen.asset.util.ToastUtil;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WXEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {

    public static IWXAPI iwxapi; // 微信api
    /**
     * Set only by onReq and read by onResp; it stays 0 when no request came first, and then a
     * cancel shows no toast.
     */
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wxentry);
        // Each onCreate replaces the shared static API object with one built for this activity.
        iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        // Dispatches the launching intent to onReq or onResp on this handler.
        iwxapi.handleIntent(this.getIntent(), this);
    }

    /**
     * 微信发送的请求将回调到onReq方法
     * @param baseReq
     */
    @Override
    public void onReq(BaseReq baseReq) {
        type = baseReq.getType();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Error codes not listed here skip the switch and reach the finish at the end.
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                // Only types 1, 2 and 5 have a cancel message; any other type cancels silently.
                if (type == 1) {
                    ToastUtil.getInstance(this).showShortToast(getString(R.string.refuse_authorize));
                }
                if (type == 2) {
                    ToastUtil.getInstance(this).showShortToast(getString(R.string.cancle_share));
                }
                if (type == 5) {
                    ToastUtil.getInstance(this).showShortToast(getString(R.string.cancle_pay));
                }
                break;
            // This message is shown whatever type was recorded.
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                ToastUtil.getInstance(this).showShortToast(getString(R.string.refuse_authorize));
                break;
            case BaseResp.ErrCode.ERR_OK:
                // A successful response of any other kind only finishes the activity.
                if (baseResp instanceof SendAuth.Resp) {
                    SendAuth.Resp resp = (SendAuth.Resp) baseResp;
                    String code = resp.code;
                    String state = resp.state;
                    // The state string echoed back from the auth request chooses the path: "login"
                    // signs in through the server, "bind" hands the code on.
                    if (state.equals("login")) {
                        // Work is subscribed on the io scheduler and observed on the main thread,
                        // so onNext and onError can touch the UI.
                        NetworkManager.getInstance().loginByWechat("APP", code, "WX", null)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeOn(Schedulers.io())
                                .subscribe(new BaseSubscriber<BaseObjectModel<Loginer>>(this) {
                                    @Override
                                    public void onNext(BaseObjectModel<Loginer> model) {
                                        super.onNext(model);
                                        // Only server code "0" counts as success; any other code
                                        // shows the server's message and leaves this screen open.
                                        if (model.code.equals("0")) {
                                            GFGJApplication.INSTANCE.setLoginer((model.data));
                                            // The user data is serialized to JSON with Gson and
                                            // saved as the token, while the same object is kept in
                                            // memory on the application.
                                            SharePreferencesUnit.getInstance(GFGJApplication.INSTANCE)
                                                    .saveToken(GsonUtil.getGson().toJson(model.data));
                                            NetworkManager.release();
                                            Intent intent = new Intent(WXEntryActivity.this, MainActivity.class);
                                            startActivity(intent);
                                            // Finishes and removes the first login screen found in
                                            // the application's activity list; break stops the
                                            // loop right after the list is changed.
                                            for (Activity activity : GFGJApplication.activityLinkedList) {
                                                if (activity instanceof LoginAcitcity) {
                                                    activity.finish();
                                                    GFGJApplication.activityLinkedList.remove(activity);
                                                    break;
                                                }
                                            }
                                            finish();
                                        } else {
                                            ToastUtil.getInstance(WXEntryActivity.this).showShortToast(model.msg);
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        super.onError(e);
                                        if (e instanceof ApiException) {
                                            ApiException apiException = (ApiException) e;
                                            // Error code "001421" opens the bind screen and passes
                                            // the exception message as the openId extra.
                                            if (apiException.getErrorCode().equals("001421")) {
                                                Intent intent = new Intent(WXEntryActivity.this, BindWechatActivity.class);
                                                intent.putExtra("openId", apiException.getMessage());
                                                startActivity(intent);
                                            } else {
                                                ToastUtil.getInstance(WXEntryActivity.this).showShortToast(e.getMessage());
                                            }
                                        }
                                        // The activity finishes after any error. A throwable that
                                        // is not an ApiException gets no handling here beyond the
                                        // super call.
                                        finish();
                                    }
                                });
                        // This screen stays until the answer arrives: a finishing activity's
                        // subscriber drops it.
                        return;
                    }
                    if (state.equals("bind")) {
                        Intent intent = new Intent("android.intent.action.MY_BROADCAST");
                        // Limiting the broadcast to this package keeps other apps from receiving
                        // the code.
                        intent.setPackage(getPackageName());
                        intent.putExtra("code", code);
                        sendBroadcast(intent);
                        finish();
                    }
                }
                break;
        }
        // Runs for every result but a WeChat sign-in, which finishes when its answer arrives.
        finish();
    }
}
