/*
 * Shows the privacy page in a WebView. init installs a WebViewClient and loads the privacy
 * agreement path appended to NetworkManager.getBaseUrl(). onResume and onPause report the page to
 * StatService under the privacy string.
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

public class PrivatyActivity extends DefaultTitleAndBackActivity {
    @BindView(R.id.web)
    WebView webView;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_privaty;
    }

    @Override
    protected void init() {
        // Once a WebViewClient is set, links tapped in the page load inside this WebView; the
        // override keeps the default answer.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);
            }
        });
        // The path is joined to the base URL by plain concatenation, with no separator added.
        webView.loadUrl(NetworkManager.getBaseUrl()+"/system/app/agreement/getPrivacy");
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(this, getString(R.string.privacy));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Uses the same page name as onPageStart, so the analytics calls pair up.
        StatService.onPageEnd(this, getString(R.string.privacy));

    }
}
