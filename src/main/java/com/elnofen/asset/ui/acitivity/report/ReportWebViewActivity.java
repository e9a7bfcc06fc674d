/*
 * Shows a web report whose title and address come from the intent extras "reportTitle" and
 * "reportPath". It reports page start and end to StatService while the screen is visible. Only
 * http and https addresses are loaded, both for the first page and for links followed inside the
 * WebView.
 */
package com.elnofen.asset.ui.acitivity.report;

import android.net.Uri;
import android.os.Build;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.baidu.mobstat.StatService;
import com.elnofen.asset.R;
import com.elnofen.asset.base.DefaultTitleAndBackActivity;

public class ReportWebViewActivity extends DefaultTitleAndBackActivity {
    @BindView(R.id.web)
    WebView webView;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void init() {
        tvTitle.setText(getIntent().getStringExtra("reportTitle"));
        String reportPath = getIntent().getStringExtra("reportPath");
        // A null or non-web path leaves the WebView blank.
        if (isWebUrl(reportPath)) {
            webView.loadUrl(reportPath);
        }
        webView.setWebViewClient(new DIYWebViewClient());
        //启用DOM存储
        webView.getSettings().setDomStorageEnabled(true);
        WebSettings settings = webView.getSettings();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From API 21 an https page may not pull in plain http resources.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        //设置支持js
        settings.setJavaScriptEnabled(true);
        //设置网页图片可用
        settings.setBlockNetworkImage(false);
        //设置排版以能阅读方式
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
    }

    private class DIYWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (isWebUrl(url)) {
                view.loadUrl(url);
            }
            // Returning true stops the WebView from navigating on its own: web links are loaded
            // here, and any other scheme is dropped.
            return true;
        }
    }

    /**
     * The scheme test ignores case, so "HTTPS" passes, while "file", "javascript" or a string with
     * no scheme gives false.
     */
    private static boolean isWebUrl(String url) {
        if (url == null) {
            return false;
        }
        String scheme = Uri.parse(url).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The title serves as the page name, and onPause ends the page under the same name, so
        // each resume is matched by one end.
        StatService.onPageStart(this, getIntent().getStringExtra("reportTitle"));
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, getIntent().getStringExtra("reportTitle"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
