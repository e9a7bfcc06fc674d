/*
 * Receives WeChat SDK callbacks. onCreate hands the launch intent to the SDK, which reports back
 * through onReq and onResp. A successful authorization with state "login" exchanges the code for a
 * Loginer, stores it and opens MainActivity; on one server error code it opens BindWechatActivity
 * instead. The state "bind" broadcasts the code inside this app. Cancel and deny results show
 * toasts, and every response finishes the activity.
 */
package com.elnofen.asset.test.wxapi;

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

/**
 * 微信请求/分享回调
 */
public class WXEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {
    private static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
    /**
     * Replaced on every onCreate, so static readers get the instance from the most recently
     * created activity. It is null until one has been created.
     */
    public static IWXAPI iwxapi;
    /**
     * Saved by onReq and read only in the cancel branch. It stays 0 when no request reached this
     * instance, and a cancel then shows no toast.
     */
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wxentry);
        iwxapi = WXAPIFactory.createWXAPI(this, WECHAT_APP_ID, false);
        // Parses the launch intent and calls back onReq or onResp on this activity.
        iwxapi.handleIntent(getIntent(), this);

    }

    @Override
    public void onReq(BaseReq baseReq) {
        type = baseReq.getType();
    }

    @Override
    public void onResp(BaseResp resp) {
        switch (resp.errCode) {
            // 发送成功
            case BaseResp.ErrCode.ERR_OK:
                //第三方授权登录回调
                if (resp instanceof SendAuth.Resp) {
                    SendAuth.Resp resp1 = (SendAuth.Resp) resp;
                    String code = resp1.code;
                    // Only the states "login" and "bind" are acted on. Any other state simply
                    // reaches the final finish.
                    if (resp1.state.equals("login")) {
                        // The request runs on an IO thread and its results come back on the main
                        // thread, so onNext and onError can start activities and show toasts.
                        NetworkManager.getInstance().loginByWechat("APP", code, "WX", null)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeOn(Schedulers.io())
                                .subscribe(new BaseSubscriber<BaseObjectModel<Loginer>>(this) {
                                    @Override
                                    public void onNext(BaseObjectModel<Loginer> loginerBaseObjectModel) {
                                        super.onNext(loginerBaseObjectModel);
                                        // Only code "0" counts as success. Any other code shows
                                        // the server's msg.
                                        if (loginerBaseObjectModel.code.equals("0")) {
                                            GFGJApplication.INSTANCE.setLoginer(loginerBaseObjectModel.data);
                                            SharePreferencesUnit.getInstance(GFGJApplication.INSTANCE).saveToken(GsonUtil.getGson().toJson(loginerBaseObjectModel.data));
                                            NetworkManager.release();
                                            Intent intent = new Intent(WXEntryActivity.this, MainActivity.class);
                                            startActivity(intent);
                                            // Finishes and unregisters the first LoginAcitcity
                                            // found. The break stops iterating as soon as the list
                                            // has been modified.
                                            for (Activity activity : GFGJApplication.activityLinkedList) {
                                                if (activity instanceof LoginAcitcity) {
                                                    activity.finish();
                                                    GFGJApplication.activityLinkedList.remove(activity);
                                                    break;
                                                }
                                            }
                                            finish();
                                        } else {
                                            ToastUtil.getInstance(WXEntryActivity.this).showShortToast(loginerBaseObjectModel.msg);
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable t) {
                                        super.onError(t);
                                        // Errors that are not ApiException get no handling here
                                        // beyond BaseSubscriber.onError.
                                        if (t instanceof ApiException) {
                                            ApiException ae = (ApiException) t;
                                            // Only this error code opens BindWechatActivity, with
                                            // the exception message as the openId extra. Other API
                                            // errors show their message.
                                            if (ae.getErrorCode().equals("001421")) {
                                                Intent intent1 = new Intent(WXEntryActivity.this, BindWechatActivity.class);
                                                intent1.putExtra("openId", ae.getMessage());
                                                startActivity(intent1);
                                            } else {
                                                ToastUtil.getInstance(WXEntryActivity.this).showShortToast(t.getMessage());
                                            }
                                        }
                                    }
                                });
                    }
                    if (resp1.state.equals("bind")) {
                        //获取到用code
                        Intent intent = new Intent("android.intent.action.MY_BROADCAST");
                        // setPackage limits delivery to this app. The code travels in the "code"
                        // extra that MyReceiver hands to SettingActivity.bind.
                        intent.setPackage(getPackageName());
                        intent.putExtra("code", code);
                        sendBroadcast(intent);
                        finish();
                    }
                }
                break;
            // 发送取消
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                // Types 1 and 2 show the same share-cancel text. Any type other than 1, 2 or 5
                // shows nothing.
                if (type == 2) // 分享取消
                {
                    ToastUtil.getInstance(this).showShortToast(getString(R.string.cancle_share));
                }
                if (type == 1) {
                    ToastUtil.getInstance(this).showShortToast(getString(R.string.cancle_share));
                }
                if (type == 5) // 支付取消
                {
                    ToastUtil.getInstance(this).showShortToast(getString(R.string.cancle_pay));
                }
                break;
            // 发送被拒绝
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                ToastUtil.getInstance(this).showShortToast(getString(R.string.refuse_authorize));
                break;
            case BaseResp.ErrCode.ERR_COMM:
            case BaseResp.ErrCode.ERR_UNSUPPORT: // 不支持错误
            default:
                break;
        }
        // Reached after every case, so the activity closes once the callback is handled. A login
        // request started above completes later, on its subscriber.
        finish();
    }
}
