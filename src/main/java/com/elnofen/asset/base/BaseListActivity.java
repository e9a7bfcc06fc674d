/*
 * Adds a RecyclerView and its SmartRefreshLayout, bound by id, to the title-bar base. ButterKnife
 * requires both R.id.rv and R.id.rl to be present in every subclass layout.
 */
package com.elnofen.asset.base;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.elnofen.asset.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Title bar plus a refreshable list (R.id.rv inside R.id.rl).
 */
public abstract class BaseListActivity extends DefaultTitleAndRightActivity {

    @BindView(R.id.rv)
    RecyclerView rv;

    @BindView(R.id.rl)
    SmartRefreshLayout smartRefreshLayout;
}
