/*
 * Fetches notices ten per page through the presenter and appends each answer to the list the
 * adapter shows. The page counter, current, is the shared state: the first load, each load-more
 * and each refresh ask for page current. showData, the presenter's callback, adds the rows, closes
 * the refresh and load-more spinners and moves the counter on.
 */
package com.elnofen.asset.ui.acitivity.work;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.elnofen.asset.R;
import com.elnofen.asset.adapter.NoticeAdapter;
import com.elnofen.asset.base.DefaultTitleAndBackActivity;
import com.elnofen.asset.entity.NoticeListBean;
import com.elnofen.asset.present.NoticeListPresent;
import com.elnofen.asset.present.impl.NoticeListPresentImpl;
import com.elnofen.asset.view.NoticeListView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged list of all notices; a row opens PublicActivity through NoticeAdapter.
 */
public class NoticeListActivity extends DefaultTitleAndBackActivity implements NoticeListView {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.rl)
    SmartRefreshLayout rl;

    NoticeListPresent present;
    NoticeAdapter adapter;
    List<NoticeListBean.RecordsBean> listData;
    /**
     * Next page number to request, counting from 1. Every showData call moves it on by one.
     */
    int current = 1;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_notice_list;
    }

    @Override
    protected void init() {
        listData = new ArrayList<>();
        adapter = new NoticeAdapter(this, listData);
        rv.setAdapter(adapter);
        rv.setLayoutManager(new LinearLayoutManager(this));
        present = new NoticeListPresentImpl(this);
        // Page 1 loads at once, before any pull gesture.
        present.getList(current, 10);
        rl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // For example, after pages 1 and 2 have arrived current is 3, so the next pull
                // asks for page 3.
                present.getList(current, 10);
            }
        });
        rl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Re-enable load-more and empty the list first, so page 1 replaces the old rows.
                rl.resetNoMoreData();
                listData.clear();
                adapter.notifyDataSetChanged();
                current = 1;
                present.getList(current, 10);
            }
        });
    }

    @Override
    public void showData(List<NoticeListBean.RecordsBean> data) {
        // An empty or null page marks the end, which turns load-more off until a refresh turns it
        // back on.
        if (data != null && data.size() > 0) {
            listData.addAll(data);
            rl.finishLoadMore();
        } else {
            rl.finishLoadMoreWithNoMoreData();
        }
        rl.finishRefresh();
        adapter.notifyDataSetChanged();
        // The counter advances even on an empty page. Load-more is off by then, and a refresh sets
        // the counter back to 1.
        current++;
    }
}
