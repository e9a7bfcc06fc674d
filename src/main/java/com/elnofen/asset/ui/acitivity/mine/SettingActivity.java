/*
 * Settings screen that shows the cache size and the WeChat binding state, and sends taps on five
 * rows through one click handler. The rows bind or unbind WeChat, log out, change the password,
 * clear the cache or open the about page. Binding and unbinding go through a SettingPresent, which
 * answers through the SettingView callbacks that recolour the status label. A receiver for the
 * MY_BROADCAST action is registered in init and unregistered in onDestroy, so those two calls must
 * stay paired. Page time is reported to Baidu statistics between onResume and onPause.
 */
package com.elnofen.asset.ui.acitivity.mine;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.elnofen.asset.GFGJApplication;
import com.elnofen.asset.R;
import com.elnofen.asset.base.DefaultTitleAndBackActivity;
import com.elnofen.asset.dialog.WarnDialog;
import com.elnofen.asset.entity.Versionbean;
import com.elnofen.asset.net.NetworkManager;
import com.elnofen.asset.present.SettingPresent;
import com.elnofen.asset.present.SettingPresentImpl;
import com.elnofen.asset.receiver.MyReceiver;
import com.elnofen.asset.ui.acitivity.MainActivity;
import com.elnofen.asset.ui.acitivity.login.LoginAcitcity;
import com.elnofen.asset.ui.acitivity.login.NewPwdActivity;
import com.elnofen.asset.util.CacheUtil;
import com.elnofen.asset.util.SharePreferencesUnit;
import com.elnofen.asset.util.ToastUtil;
import com.elnofen.asset.view.SettingView;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 设置
 */
public class SettingActivity extends DefaultTitleAndBackActivity implements SettingView {
    @BindView(R.id.tv_cache)
    TextView tvCache;
    @BindView(R.id.tv_bind_statu)
    TextView tvBindStatu;
    @BindView(R.id.ll_wechat)
    LinearLayout llWechat;
    /**
     * Created in init, so it is null until init has run; bind and the unbind dialog both rely on
     * it.
     */
    SettingPresent present;
    /**
     * Built with this activity, and registered with the filter below only once init has added the
     * action.
     */
    MyReceiver receiver = new MyReceiver(this);
    IntentFilter filter = new IntentFilter();
    /**
     * Static, so it is shared by every instance of this screen. It holds the WeChat API object
     * from the most recent bind tap and stays null until a bind is attempted.
     */
    public static IWXAPI api;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts the page timer under the same label that onPause ends it with, so each start/end
        // pair matches.
        StatService.onPageStart(this, getString(R.string.setting));
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, getString(R.string.setting));
    }

    @Override
    protected void init() {
        // Reads bound views, so the views must be bound before init runs.
        tvCache.setText(CacheUtil.parseCacheSize(this));
        present = new SettingPresentImpl(this);
        // Counts as bound only when a user exists with a non-empty openid; a null user, a null
        // openid or "" all show as unbound in grey.
        if (GFGJApplication.INSTANCE.getUser_2() == null || GFGJApplication.INSTANCE.getUser_2().getOpenid() == null || GFGJApplication.INSTANCE.getUser_2().getOpenid().isEmpty()) {
            tvBindStatu.setText(getString(R.string.unbinded));
            tvBindStatu.setTextColor(getResources().getColor(R.color.text_light_gray));
        } else {
            tvBindStatu.setText(getString(R.string.binded));
            tvBindStatu.setTextColor(getResources().getColor(R.color.greenTheme));
        }

        filter.addAction("android.intent.action.MY_BROADCAST");
        registerReceiver(receiver, filter);

    }

    /**
     * -1 means no WeChat tap has been accepted yet; otherwise it holds the time in milliseconds of
     * the last accepted tap.
     */
    long time = -1;

    @OnClick({R.id.tv_login_out, R.id.ll_reset, R.id.ll_cache, R.id.ll_about_us, R.id.ll_wechat})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_wechat:

                // Throttles WeChat taps. With taps at 5000, 5600 and 6200 ms, the second is
                // dropped (600 < 1000) and leaves time unchanged. The third is accepted (1200 ≥
                // 1000) and becomes the new reference.
                if (time == -1) {
                    time = System.currentTimeMillis();
                } else {
                    long end = System.currentTimeMillis();
                    if (end - time < 1000) {
                        return;
                    } else {
                        time = System.currentTimeMillis();
                    }
                }

                // Same unbound test as in init; when unbound the tap starts a bind, otherwise it
                // asks to unbind.
                if (GFGJApplication.INSTANCE.getUser_2() == null || GFGJApplication.INSTANCE.getUser_2().getOpenid() == null || GFGJApplication.INSTANCE.getUser_2().getOpenid().isEmpty()) {

                    // A null user means nothing happens on an unbound tap.
                    if (GFGJApplication.INSTANCE.getUser_2() != null) {
                        // A fresh API object is created and registered with the app id on every
                        // accepted bind tap.
                        api = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID_PLACEHOLDER", true);
                        api.registerApp("WECHAT_APP_ID_PLACEHOLDER");

                        // Without WeChat installed, only a toast is shown and no request is sent.
                        if (!api.isWXAppInstalled()) {
                            ToastUtil.getInstance(this).showShortToast(getString(R.string.have_no_wechat));
                        } else {
                            // Asks WeChat for user-info authorization and tags the request with
                            // state bind; the reply does not arrive in this method, and
                            // bind(String) is the entry point that hands a code on to the
                            // presenter.
                            SendAuth.Req req = new SendAuth.Req();
                            req.scope = "snsapi_userinfo";
                            req.state = "bind";
                            api.sendReq(req);
                        }
                    }

                    //绑定
                } else {
                    //解绑
                    final WarnDialog unBindWechatDialog = new WarnDialog(this, getString(R.string.are_you_sure_unbind, GFGJApplication.INSTANCE.getUser_2().getWeChatName()), getString(R.string.cancle), getString(R.string.unbind), Color.parseColor("#FF604A"));
                    // The message names the user's WeChat account; the right button dismisses the
                    // dialog and asks the presenter to unbind, the left only dismisses.
                    unBindWechatDialog.setOnClick(new WarnDialog.onClick() {
                        @Override
                        public void leftClick() {
                            unBindWechatDialog.dismiss();
                        }

                        @Override
                        public void rightClick() {
                            unBindWechatDialog.dismiss();
                            present.UnBind();
                        }
                    });
                    unBindWechatDialog.show();
                }

                break;
            case R.id.tv_login_out:
                // Logout runs only after the right button of the confirmation dialog is pressed.
                final WarnDialog warnDialog = new WarnDialog(this, getString(R.string.are_you_sure_login_out), getString(R.string.cancle), getString(R.string.login_out), Color.parseColor("#FF604A"));
                warnDialog.setOnClick(new WarnDialog.onClick() {
                    @Override
                    public void leftClick() {
                        warnDialog.dismiss();
                    }

                    @Override
                    public void rightClick() {
                        // Tears down the session in order: release networking, clear the login
                        // holder, finish MainActivity, blank the saved token, clear the user, then
                        // open login and close this screen. MainActivity.getINSTANCE() must be
                        // non-null here.
                        NetworkManager.release();
                        GFGJApplication.INSTANCE.setLoginer(null);
                        MainActivity.getINSTANCE().finish();
                        SharePreferencesUnit.getInstance(GFGJApplication.INSTANCE).saveToken("");
                        GFGJApplication.INSTANCE.setUser(null);

                        startActivity(new Intent(SettingActivity.this, LoginAcitcity.class));
                        finish();
                    }
                });
                warnDialog.show();
                break;
            case R.id.ll_reset:
                // Request code 100 is the one onActivityResult checks to decide whether this
                // screen should close too.
                startActivityForResult(new Intent(this, NewPwdActivity.class), 100);
                break;
            case R.id.ll_cache:

                // An empty cache only shows a toast; otherwise a confirmation dialog guards the
                // clearing.
                if (CacheUtil.getTotalCacheSize(this) == 0) {
                    ToastUtil.getInstance(this).showShortToast(getString(R.string.clear_cache));
                } else {

                    if (CacheUtil.getTotalCacheSize(this) == 0) {
                        ToastUtil.getInstance(this).showShortToast(getString(R.string.clear_cache));
                        return;
                    }
                    // 清理缓存提示框
                    final WarnDialog cacheDialog = new WarnDialog(this, getString(R.string.is_clear_cache), getString(R.string.cancle), getString(R.string.clear), Color.parseColor("#FF604A"));
                    cacheDialog.setOnClick(new WarnDialog.onClick() {
                        @Override
                        public void leftClick() {
                            cacheDialog.dismiss();
                        }

                        @Override
                        public void rightClick() {
                            cacheDialog.dismiss();
                            // After clearing, the size label is recomputed from the cache rather
                            // than set to a fixed value.
                            CacheUtil.clearAllCache(SettingActivity.this);
                            ToastUtil.getInstance(SettingActivity.this).showShortToast(getString(R.string.clear_cache));
                            tvCache.setText(CacheUtil.parseCacheSize(SettingActivity.this));
                        }
                    });
                    cacheDialog.show();
                }
                break;
            case R.id.ll_about_us:
                startActivity(new Intent(this, AboutUsActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Closes this screen when the password screen returns data whose finish extra equals
        // "finish"; a null intent leaves it open.
        if (requestCode == 100) {
            if (data != null && data.getStringExtra("finish").equals("finish")) {
                finish();
            }
        }
    }

    @Override
    public void showVersion(Versionbean versionbean) {

    }

    @Override
    public void onError(String errorr) {
        // Presenter errors are shown to the user as a short toast.
        ToastUtil.getInstance(this).showShortToast(errorr);
    }

    @Override
    public void UnbindSuccess() {
        // Drops the cached openid so later taps and checks treat the account as unbound, then
        // turns the label grey.
        if (GFGJApplication.INSTANCE.getUser_2() != null && GFGJApplication.INSTANCE.getUser_2().getOpenid() != null && !GFGJApplication.INSTANCE.getUser_2().getOpenid().isEmpty()) {
            GFGJApplication.INSTANCE.getUser_2().setOpenid(null);
        }
        tvBindStatu.setText(getString(R.string.unbinded));
        tvBindStatu.setTextColor(getResources().getColor(R.color.text_light_gray));
    }

    @Override
    public void UnbindFail() {

    }

    @Override
    public void BindSuccess() {
        // Shows a tip with the bind-success icon and turns the label green.
        ToastUtil.showTips(this, getString(R.string.bind_success), R.mipmap.icon_bind_success);
        tvBindStatu.setText(getString(R.string.binded));
        tvBindStatu.setTextColor(getResources().getColor(R.color.greenTheme));
    }

    public void bind(String code) {
        // Passes the WeChat authorization code to the presenter, which reports back through
        // BindSuccess or BindFail; init must have run first.
        present.BindWechat(code);
    }

    @Override
    public void BindFail() {

    }

    @Override
    protected void onDestroy() {
        // Unregisters the receiver registered in init before the parent teardown runs.
        unregisterReceiver(receiver);
        super.onDestroy();
    }
}
