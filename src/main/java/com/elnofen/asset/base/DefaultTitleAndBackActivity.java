/*
 * Base activity with a bound title text and a back button that finishes it; setTitle works only
 * after binding has filled tvTitle.
 */
package com.elnofen.asset.base;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elnofen.asset.R;

public abstract class DefaultTitleAndBackActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    protected TextView tvTitle;

    @OnClick(R.id.iv_back)
    void onClick(View view){
        this.finish();
    }

    void setTitle(String title){
        tvTitle.setText(title);
    }

}
