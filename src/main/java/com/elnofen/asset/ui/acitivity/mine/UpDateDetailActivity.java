/*
 * Shows a version update's title and description, taken from the intent extras updateTitle and
 * updateDes. Either label keeps its layout text when its extra is absent. Page time is reported to
 * Baidu statistics between onResume and onPause.
 */
package com.elnofen.asset.ui.acitivity.mine;

import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.mobstat.StatService;
import com.elnofen.asset.R;
import com.elnofen.asset.base.DefaultTitleAndBackActivity;

/*版本的更新详情*/
public class UpDateDetailActivity extends DefaultTitleAndBackActivity {
    @BindView(R.id.tv_des)
    TextView tvDes;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_up_date_detail;
    }

    @Override
    protected void init() {
        Intent intent = getIntent();
        // tvTitle comes from the parent screen; each extra is checked on its own, so either may be
        // missing without affecting the other.
        if (intent != null && intent.getStringExtra("updateTitle") != null) {
            tvTitle.setText(intent.getStringExtra("updateTitle"));

        }
        if (intent != null && intent.getStringExtra("updateDes") != null) {
            tvDes.setText(intent.getStringExtra("updateDes"));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(this, getString(R.string.update_detail));
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, getString(R.string.update_detail));
    }
}
