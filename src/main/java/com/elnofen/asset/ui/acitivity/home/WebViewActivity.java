/*
 * Opens the web page named by the intent's "bannerPath" extra in a WebView with JavaScript and DOM
 * storage turned on. Links clicked inside the page load in the same view. The page's title, when
 * one is reported, replaces the screen title.
 */
package com.elnofen.asset.ui.acitivity.home;

import android.os.Build;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.baidu.mobstat.StatService;
import com.elnofen.asset.R;
import com.elnofen.asset.base.DefaultTitleAndBackActivity;

public class WebViewActivity extends DefaultTitleAndBackActivity {
    @BindView(R.id.web)
    WebView webView;

    @Override
    protected void init() {
        webView.loadUrl(getIntent().getStringExtra("bannerPath"));
        webView.setWebViewClient(new DIYWebViewClient());
        webView.getSettings().setDomStorageEnabled(true);

        WebSettings settings = webView.getSettings();

        // setMixedContentMode exists only from API 21, so older devices keep their default
        // handling.
        if (Build.VERSION.SDK_INT >= 21) {

            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        }

        settings.setJavaScriptEnabled(true);

        settings.setBlockNetworkImage(false);

        WebChromeClient client = new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // tvTitle comes from the base class and may be null, so the title is applied only
                // when it exists.
                if (tvTitle != null) {
                    tvTitle.setText(title);
                }
            }
        };
        webView.setWebChromeClient(client);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(this, getString(R.string.banner_link));
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, getString(R.string.banner_link));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_web_view;
    }

    private class DIYWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the URL here and returning true keeps link navigation inside this WebView
            // instead of passing it to another app.
            view.loadUrl(url);
            return true;
        }
    }
}
