/*
 * Base activity with a back button, a title and an optional right-hand text view, filled in init
 * from subclass hooks. getHeaderTitle and getRightText return string resource ids, and null leaves
 * the laid-out text. isRight decides whether the right view shows.
 */
package com.elnofen.asset.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elnofen.asset.R;

public abstract class DefaultTitleAndRightActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView btnBack;

    @BindView(R.id.title)
    protected TextView tvTitle;

    @BindView(R.id.right)
    protected TextView right;

    @OnClick(R.id.iv_back)
    public void onBack(View view){
        this.finish();
    }

    @Override
    protected void init() {
        Integer title = getHeaderTitle();
        if(title != null){
            tvTitle.setText(title);
        }
        // GONE rather than INVISIBLE, so the hidden right view takes no layout space.
        right.setVisibility(isRight() ? View.VISIBLE : View.GONE);
        Integer rightText = getRightText();
        if(rightText != null){
            right.setText(rightText);
        }
    }

    public boolean isRight(){
        return false;
    }

    public Integer getRightText(){
        return null;
    }

    public abstract Integer getHeaderTitle();
}
