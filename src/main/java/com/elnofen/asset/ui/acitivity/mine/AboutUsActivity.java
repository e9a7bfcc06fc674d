package com.elnofen.asset.ui.acitivity.mine;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elnofen.asset.R;
import com.elnofen.asset.base.DefaultTitleAndBackActivity;

/**
 * Shows the installed version; the row below opens the version history.
 */
public class AboutUsActivity extends DefaultTitleAndBackActivity {
    @BindView(R.id.tv_version)
    TextView tvVersion;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void init() {
        try {
            String version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            if (version != null) {
                tvVersion.setText(version);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.ll_function)
    void onClick(View view) {
        startActivity(new Intent(this, FunctionIntroductionActivity.class));
    }
}
