/*
 * Shows the user agreement by loading the server's base URL plus a fixed agreement path into a
 * WebView. Links are kept inside that WebView. Page time is reported to Baidu statistics between
 * onResume and onPause.
 */
package com.elnofen.asset.ui.acitivity.mine;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.baidu.mobstat.StatService;
import com.elnofen.asset.R;
import com.elnofen.asset.base.DefaultTitleAndBackActivity;
import com.elnofen.asset.net.NetworkManager;

/**
 * 注册协议
 */
public class UserAgreementActivity extends DefaultTitleAndBackActivity {
    @BindView(R.id.web)
    WebView webView;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_user_agreement;
    }

    @Override
    protected void init() {
        // Installing a client whose override defers to the default, which returns false, makes
        // tapped links load inside this WebView instead of an external browser.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);
            }
        });
        // The base URL is read from NetworkManager at each init, so it follows whatever server is
        // configured at that moment.
        webView.loadUrl(NetworkManager.getBaseUrl()+"/system/app/agreement/getUserAgreement");
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(this, getString(R.string.user_agree));
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, getString(R.string.user_agree));
    }
}
