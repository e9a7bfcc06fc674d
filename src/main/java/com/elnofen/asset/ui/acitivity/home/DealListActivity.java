/*
 * Shows a paged list of repair applications filtered by a status passed in the launching intent,
 * using a presenter that calls back into showList. init reads the status, sets the title, wires
 * the adapter over listData and asks for page 1 of 10 records. Each showList response appends its
 * records and advances current. Pull-to-refresh clears the list and asks for page 1 again, and
 * tapping a row opens DealDeatailActivity with that record's id as "FixId".
 */
package com.elnofen.asset.ui.acitivity.home;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.elnofen.asset.R;
import com.elnofen.asset.adapter.FixApplyAdapter;
import com.elnofen.asset.base.DefaultTitleAndBackActivity;
import com.elnofen.asset.entity.FixApplyList;
import com.elnofen.asset.present.DealListPresent;
import com.elnofen.asset.present.impl.DealListPresentImpl;
import com.elnofen.asset.view.DealListView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class DealListActivity extends DefaultTitleAndBackActivity implements DealListView {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.rl)
    SmartRefreshLayout rl;

    List<FixApplyList.RecordsBean> listData;
    FixApplyAdapter applyAdapter;
    DealListPresent present;
    /**
     * Status comes from the "status" extra and defaults to 1. Values 1 and 2 pick the title; any
     * other value keeps the title the layout gives.
     */
    int status;

    /**
     * Next page to request. showList bumps it after every response, so after the first load it is
     * 2.
     */
    int current = 1;


    @Override
    protected int setLayoutId() {
        return R.layout.activity_deal_list;
    }

    @Override
    protected void init() {
        listData = new ArrayList<>();
        status = getIntent().getIntExtra("status", 1);
        switch (status) {
            case 1:
                tvTitle.setText(getString(R.string.wait_deal));
                break;
            case 2:
                tvTitle.setText(getString(R.string.dealed));
                break;
        }

        applyAdapter = new FixApplyAdapter(this, listData, 1);
        rv.setAdapter(applyAdapter);
        rv.setLayoutManager(new LinearLayoutManager(this));


        present = new DealListPresentImpl(this);
        present.getList(current, 10, status);

        rl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                current = 1;
                // The list is cleared before re-requesting so page 1 is not appended after the old
                // rows. The adapter is notified at once so it never points at removed rows.
                listData.clear();
                applyAdapter.notifyDataSetChanged();
                present.getList(current, 10, status);
                rl.finishRefresh();
            }
        });

        rl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more only ends the gesture in the no-more-data state; it issues no request.
                rl.finishLoadMoreWithNoMoreData();
            }
        });

        applyAdapter.setOnClick(new FixApplyAdapter.onClick() {
            @Override
            public void onClick(int pos) {
                Intent intent = new Intent(DealListActivity.this, DealDeatailActivity.class);
                intent.putExtra("FixId", listData.get(pos).getId());
                startActivity(intent);
            }
        });
    }


    @Override
    public void showList(FixApplyList fixApplyList) {

        // An empty page puts the footer into no-more-data. current still advances in either case.
        if (fixApplyList.getRecords().size() > 0) {
            listData.addAll(fixApplyList.getRecords());
            rl.finishLoadMore();
        } else {
            rl.finishLoadMoreWithNoMoreData();
        }
        rl.finishRefresh();
        applyAdapter.notifyDataSetChanged();
        current++;
    }
}
