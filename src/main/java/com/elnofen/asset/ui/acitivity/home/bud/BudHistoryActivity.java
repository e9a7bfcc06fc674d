/*
 * Shows a paged history list for the id in the "DealId" extra, fetched in pages of 10 through
 * BudHistoryPresent. The presenter answers through showData from BudHistoryView. The field cuurent
 * holds the next 1-based page to request. Pull-to-refresh resets to page 1 and empties the list,
 * while load-more asks for whatever page cuurent holds. Tapping a row opens BudDetailActivity with
 * that row's id.
 */
package com.elnofen.asset.ui.acitivity.home.bud;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.baidu.mobstat.StatService;
import com.elnofen.asset.R;
import com.elnofen.asset.adapter.BudHistoryAdapter;
import com.elnofen.asset.base.DefaultTitleAndBackActivity;
import com.elnofen.asset.entity.BudHistory;
import com.elnofen.asset.present.BudHistoryPresent;
import com.elnofen.asset.present.impl.BudHistoryPresentImpl;
import com.elnofen.asset.view.BudHistoryView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class BudHistoryActivity extends DefaultTitleAndBackActivity implements BudHistoryView {

    @BindView(R.id.rv)
    RecyclerView rv;

    @BindView(R.id.rl)
    SmartRefreshLayout rl;

    BudHistoryPresent present;

    BudHistoryAdapter adapter;

    List<BudHistory.RecordsBean> list;

    /**
     * Starts at 1 and is advanced by showData after each response. After page 1 arrives it is 2,
     * so the next load-more requests page 2.
     */
    int cuurent = 1;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_bud_history;
    }

    @Override
    protected void init() {
        // The adapter shares this same list instance. Later adds and clears show up after a
        // notifyDataSetChanged.
        list = new ArrayList<>();
        adapter = new BudHistoryAdapter(this, list);
        rv.setAdapter(adapter);
        rv.setLayoutManager(new LinearLayoutManager(this));

        rl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                present.getdata(getIntent().getLongExtra("DealId", -1), cuurent, 10);
            }
        });
        rl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                cuurent = 1;
                // Clearing before the request makes page 1 replace the old rows instead of being
                // appended to them.
                list.clear();
                adapter.notifyDataSetChanged();
                // Re-enables load-more after an earlier empty page marked the list as finished.
                refreshLayout.setNoMoreData(false);
                present.getdata(getIntent().getLongExtra("DealId", -1), cuurent, 10);
            }
        });
        present = new BudHistoryPresentImpl(this);
        present.getdata(getIntent().getLongExtra("DealId", -1), cuurent, 10);

        adapter.setOnClick(new BudHistoryAdapter.onClick() {
            @Override
            public void onClick(int position) {
                Intent intent=new Intent(BudHistoryActivity.this,BudDetailActivity.class);
                // Sent as "dangerId", the extra BudDetailActivity falls back to when no "budData"
                // record is given.
                intent.putExtra("dangerId",list.get(position).getId());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(this, getString(R.string.bud_history));
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, getString(R.string.bud_history));
    }

    @Override
    public void showData(BudHistory budHistory) {
        // Advances even on an empty page. That page also disables load-more, so the next fetch
        // comes only from a refresh that resets this to 1.
        cuurent++;
        // Called on every response, because the same callback serves both refresh and load-more.
        rl.finishRefresh();
        if (budHistory.getRecords().size() > 0) {
            list.addAll(budHistory.getRecords());
            rl.finishLoadMore();
        } else {
            // An empty page ends paging until the next refresh.
            rl.finishLoadMoreWithNoMoreData();
        }
        adapter.notifyDataSetChanged();
    }
}
