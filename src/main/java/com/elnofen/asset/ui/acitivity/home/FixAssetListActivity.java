/*
 * Shows a paged list of asset records for the fix id passed in the intent, and opens an asset's
 * detail page when a row is tapped. The activity is the view for a presenter: it asks for page
 * `current` with 10 rows, and the presenter answers through showData. showData appends the rows to
 * `listData` and advances `current`. Load-more asks for whatever page `current` holds.
 * Pull-to-refresh resets `current` to 1 and empties the list before asking again. `listData` is
 * passed to the adapter, and every change to it is followed by notifyDataSetChanged.
 */
package com.elnofen.asset.ui.acitivity.home;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.baidu.mobstat.StatService;
import com.elnofen.asset.R;
import com.elnofen.asset.adapter.FixAssetAdapter;
import com.elnofen.asset.base.DefaultTitleAndBackActivity;
import com.elnofen.asset.entity.FixAssetList;
import com.elnofen.asset.present.FixAssetListPresent;
import com.elnofen.asset.present.impl.FixAssetListPresentImpl;
import com.elnofen.asset.view.FixAssetListView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class FixAssetListActivity extends DefaultTitleAndBackActivity implements FixAssetListView {
    FixAssetAdapter assetAdapter;
    List<FixAssetList.RecordsBean> listData;
    FixAssetListPresent present;
    @BindView(R.id.rl)
    SmartRefreshLayout rl;
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Next page to request, 1-based; only showData advances it and only the refresh listener
     * resets it.
     */
    int current = 1;
    long fixId;

    @Override
    protected void init() {
        listData = new ArrayList<>();
        assetAdapter = new FixAssetAdapter(this, listData, false);
        rv.setAdapter(assetAdapter);
        rv.setLayoutManager(new LinearLayoutManager(this));
        present = new FixAssetListPresentImpl(this);
        // Defaults to -1 when the intent carries no "FixId" extra; the value goes to every
        // presenter call unchanged.
        fixId = getIntent().getLongExtra("FixId", -1);
        present.getData(current, 10, fixId);
        rl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Uses the page showData already advanced to; after a first 10-row page arrives,
                // current is 2, so this asks for page 2.
                present.getData(current, 10, fixId);

            }
        });

        rl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                current = 1;
                // Cleared before the request so the page-1 response is appended to an empty list
                // rather than after stale rows.
                listData.clear();
                // Notified at once so the list stops showing rows that were just removed while the
                // new page is loading.
                assetAdapter.notifyDataSetChanged();
                present.getData(current, 10, fixId);

            }
        });
        assetAdapter.setOnClick(new FixAssetAdapter.onClick() {
            @Override
            public void onClick(int position) {
                Intent intent = new Intent(FixAssetListActivity.this, AssetDetailActivity.class);
                // The adapter position indexes `listData`, which the adapter displays.
                intent.putExtra("assetId", listData.get(position).getAssetId());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(this, getString(R.string.fix_asset_list));

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Ends the page timing that onResume started under the same name.
        StatService.onPageEnd(this, getString(R.string.fix_asset_list));
    }

    @Override
    public void showData(FixAssetList fixAssetList) {
        if (fixAssetList.getRecords().size() > 0) {
            listData.addAll(fixAssetList.getRecords());
            // A non-empty page re-enables load-more in case an earlier empty page had switched it
            // off.
            rl.resetNoMoreData();
            rl.finishLoadMore();
        } else {
            // An empty page stops further load-more until a refresh calls resetNoMoreData through
            // a new non-empty page.
            rl.finishLoadMoreWithNoMoreData();
        }
        // Called in both branches so a pull-to-refresh indicator ends whatever the page held.
        rl.finishRefresh();
        assetAdapter.notifyDataSetChanged();
        // Advances after each response, empty or not; refresh sets it back to 1.
        current++;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_fix_asset_list;
    }
}
