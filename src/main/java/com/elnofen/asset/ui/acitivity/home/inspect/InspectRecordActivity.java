/*
 * Shows a paged list of inspection records for one deal, whose id arrives as the "DealId" long
 * extra (-1 when absent). init requests page 1 with 10 rows per page through the presenter. The
 * load-more and refresh listeners request further pages through the same call. The presenter
 * answers through showData, which appends rows to the shared list and advances current.
 */
package com.elnofen.asset.ui.acitivity.home.inspect;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.baidu.mobstat.StatService;
import com.elnofen.asset.R;
import com.elnofen.asset.adapter.InspectRecordAdapter;
import com.elnofen.asset.base.DefaultTitleAndBackActivity;
import com.elnofen.asset.entity.InspectRecord;
import com.elnofen.asset.present.impl.InspectRecordPresentImpl;
import com.elnofen.asset.view.InspectRecordView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 巡检记录
 */
public class InspectRecordActivity extends DefaultTitleAndBackActivity implements InspectRecordView {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.rl)
    SmartRefreshLayout rl;

    InspectRecordPresentImpl present;
    List<InspectRecord.RecordsBean> list;
    InspectRecordAdapter adapter;
    /**
     * Number of the next page to request; starts at 1 and grows only in showData, and only when a
     * page comes back non-empty.
     */
    int current=1;


    @Override
    protected void init() {
        list=new ArrayList<>();
        adapter=new InspectRecordAdapter(this,list);
        rv.setAdapter(adapter);
        rv.setLayoutManager(new LinearLayoutManager(this));

        present=new InspectRecordPresentImpl(this);
        present.getList(getIntent().getLongExtra("DealId",-1),current,10);
        rl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Requests page current, which showData has already moved past the last non-empty
                // page.
                present.getList(getIntent().getLongExtra("DealId",-1),current,10);
            }
        });
        rl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh returns to page 1 and empties the list first, so the reloaded page
                // replaces the old rows instead of being appended after them.
                current = 1;
                list.clear();
                adapter.notifyDataSetChanged();
                present.getList(getIntent().getLongExtra("DealId",-1),current,10);
            }
        });
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_inpsect_record;
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(this, getString(R.string.inspect_record));
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, getString(R.string.inspect_record));
    }

    @Override
    public void showData(InspectRecord data) {
        // A non-empty page is appended and ends the load-more spinner; an empty page marks the end
        // of data. Example: page 1 returns 10 rows and current becomes 2; page 2 returns none, so
        // no more loading is offered.
        if (data.getRecords().size()>0){
            list.addAll(data.getRecords());
            rl.finishLoadMore();
            current++;
        }else {
            rl.finishLoadMoreWithNoMoreData();
        }
        // Runs in both branches, so a pull-to-refresh spinner stops whichever result arrived.
        rl.finishRefresh();

        adapter.notifyDataSetChanged();

    }
}
