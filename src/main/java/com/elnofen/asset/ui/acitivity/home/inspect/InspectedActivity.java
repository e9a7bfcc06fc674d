/*
 * Shows a paged list of inspected items and opens InspectRecordActivity for the tapped item,
 * passing its deal id as the "DealId" extra. init binds the adapter to the shared list and
 * requests page 1 of size 10 through the presenter. It also sets load-more and refresh listeners
 * that request page current. The presenter reports back through showList, which appends rows and
 * advances current.
 */
package com.elnofen.asset.ui.acitivity.home.inspect;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.baidu.mobstat.StatService;
import com.elnofen.asset.R;
import com.elnofen.asset.adapter.InspectedAdapter;
import com.elnofen.asset.base.DefaultTitleAndBackActivity;
import com.elnofen.asset.entity.Inspected;
import com.elnofen.asset.present.InspectedPresent;
import com.elnofen.asset.present.impl.InspectedPresentImpl;
import com.elnofen.asset.view.InspectedView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 已检表
 */
public class InspectedActivity extends DefaultTitleAndBackActivity implements InspectedView {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.rl)
    SmartRefreshLayout rl;

    InspectedAdapter adapter;
    List<Inspected.RecordsBean> list;

    InspectedPresent present;
    /**
     * Page number for the next request, starting at 1.
     */
    int current=1;

    @Override
    protected void init() {
        list=new ArrayList<>();
        adapter=new InspectedAdapter(this,list);
        rv.setAdapter(adapter);
        rv.setLayoutManager(new LinearLayoutManager(this));

        present=new InspectedPresentImpl(this);
        present.getData(current,10);
        rl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                present.getData(current,10);
            }
        });
        rl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 and clearing the list before the request keeps refreshed rows
                // from landing after stale ones.
                current = 1;
                list.clear();
                adapter.notifyDataSetChanged();
                present.getData(current,10);
            }
        });
        adapter.setOnClick(new InspectedAdapter.onClick() {
            @Override
            public void onClick(int position) {
                Intent intent=new Intent(InspectedActivity.this,InspectRecordActivity.class);
                // position indexes list, the same list the adapter was given, so the tapped row
                // and the deal id match.
                intent.putExtra("DealId",list.get(position).getDealId());
                startActivity(intent);
            }
        });
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_inspected;
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(this, getString(R.string.inspected));
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, getString(R.string.inspected));
    }

    @Override
    public void showList(Inspected data) {
        // An empty result marks the end of data; a non-empty one is appended and ends the
        // load-more spinner.
        if (data.getRecords().size()>0){
            list.addAll(data.getRecords());
            rl.finishLoadMore();
        }else {
            rl.finishLoadMoreWithNoMoreData();
        }
        rl.finishRefresh();
        // current advances after every response, empty or not; for example, page 1 with 10 rows
        // and then page 2 with none leave current at 3.
        current++;
        adapter.notifyDataSetChanged();
    }
}
