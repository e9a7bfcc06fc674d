/*
 * Camera scanning screen that acts on each decoded code. Text starting with "http" must carry
 * exactly one "assetId=" marker, and the asset's detail page opens. Any other text is read as a
 * JSON ScanBean. If it has not expired, comes from "file_upload" and names the logged-in user's
 * tenant, the raw text goes to the upload page. Every rejection, and every exception while
 * parsing, hides the tips and shows a warning with a rescan button. That button restores the tips
 * and restarts decoding.
 */
package com.elnofen.asset.ui.acitivity.home;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.king.zxing.CaptureActivity;
import com.king.zxing.ViewfinderView;
import com.elnofen.asset.GFGJApplication;
import com.elnofen.asset.R;
import com.elnofen.asset.entity.ScanBean;
import com.elnofen.asset.ui.acitivity.publicpage.UpLoadFileActivity;

public class ScanNewActivity extends CaptureActivity {
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.tv_warn)
    TextView tvWarn;
    @BindView(R.id.rl_rescan)
    RelativeLayout rlRescan;
    @BindView(R.id.viewfinderView)
    ViewfinderView viewfinderView;
    protected Unbinder unbinder;

    @Override
    public void initUI() {
        super.initUI();
        // The returned Unbinder is kept so onDestroy can release the bound views.
        unbinder = ButterKnife.bind(this);
        getCaptureHelper().fullScreenScan(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        StatService.onPageStart(this, getString(R.string.scan));
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, getString(R.string.scan));
    }

    @Override
    public boolean onResultCallback(String result) {
        try {
            if (result.startsWith("http")) {
                Intent intent = new Intent(ScanNewActivity.this, AssetDetailActivity.class);
                if (result.split("assetId=").length == 2) {
                    intent.putExtra("assetId", Long.valueOf(result.split("assetId=")[1]));
                    startActivity(intent);
                    // The scanner finishes after opening the detail page.
                    finish();
                } else {
                    tvTips.setVisibility(View.GONE);
                    rlRescan.setVisibility(View.VISIBLE);
                    tvWarn.setText(getResources().getString(R.string.qr_toast));
                }
            } else {
                Gson gson = new Gson();
                ScanBean scanBean = gson.fromJson(result, ScanBean.class);
                // An expiration time of 0 means the code never expires; any other value is
                // compared with the current epoch milliseconds.
                if (scanBean.getExpirationTime() == 0 || scanBean.getExpirationTime() > System.currentTimeMillis()) {
                    // A source other than "file_upload" leaves the screen as it is and shows no
                    // warning.
                    if (scanBean.getSource().equals("file_upload")) {
                        // The content field is itself a JSON string, parsed a second time to read
                        // its tenant id.
                        if (gson.fromJson(scanBean.getContent(), ScanBean.Content.class).getTenantId().equals(GFGJApplication.INSTANCE.getUser_2().getTenantId())) {
                            Intent intent = new Intent(ScanNewActivity.this, UpLoadFileActivity.class);
                            // The full scanned text is forwarded, not only the parsed content.
                            intent.putExtra("scanMsg", result);
                            startActivityForResult(intent, 0);
                        } else {
                            tvTips.setVisibility(View.GONE);
                            rlRescan.setVisibility(View.VISIBLE);
                            tvWarn.setText(getResources().getString(R.string.wrong_tenant_id));
                        }
                    }
                } else {
                    tvTips.setVisibility(View.GONE);
                    rlRescan.setVisibility(View.VISIBLE);
                    tvWarn.setText(getResources().getString(R.string.qr_data_out));
                }
            }
        } catch (Exception e) {
            tvTips.setVisibility(View.GONE);
            rlRescan.setVisibility(View.VISIBLE);
            tvWarn.setText(getResources().getString(R.string.qr_toast));
        }
        // True is returned on every path, including failures.
        return true;
    }

    @OnClick({R.id.iv_back, R.id.tv_re_scan})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_re_scan:
                tvTips.setVisibility(View.VISIBLE);
                rlRescan.setVisibility(View.GONE);
                // Decoding has to be restarted here to scan again after a result.
                getCaptureHelper().restartPreviewAndDecode();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan_new;
    }
}
