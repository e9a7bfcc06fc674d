/*
 * Shows the user's messages in pages of 10 inside a SmartRefreshLayout. Pull-to-refresh clears the
 * adapter and requests a page, and load-more requests a page without clearing. The presenter
 * answers both through showMsg, which appends the records and ends the animation. Tapping a row
 * asks the presenter to mark that message read, and upDdateStatu then flags it locally and opens
 * PublicActivity with the record.
 */
package com.elnofen.asset.ui.acitivity.mine;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.baidu.mobstat.StatService;
import com.elnofen.asset.GFGJApplication;
import com.elnofen.asset.R;
import com.elnofen.asset.adapter.MsgAdapter;
import com.elnofen.asset.base.DefaultTitleAndBackActivity;
import com.elnofen.asset.entity.MsgBean;
import com.elnofen.asset.present.MsgListPresent;
import com.elnofen.asset.present.impl.MsgListPresentImpl;
import com.elnofen.asset.ui.acitivity.work.PublicActivity;
import com.elnofen.asset.view.MsgListView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MsgListActivity extends DefaultTitleAndBackActivity implements MsgListView {
    @BindView(R.id.rl)
    SmartRefreshLayout rl;
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Row of the last tap, kept between the click handler and the presenter's upDdateStatu
     * callback.
     */
    int touchId;

    MsgAdapter adapter;
    MsgListPresent present;
    /**
     * The same list instance is handed to MsgAdapter, so positions from the adapter's click
     * callback index straight into it.
     */
    List<MsgBean.RecordsBean> list;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_msg_list;
    }

    @Override
    protected void init() {
        list = new ArrayList<>();
        present = new MsgListPresentImpl(this);
        adapter = new MsgAdapter(this, list);
        rv.setAdapter(adapter);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The adapter is cleared before getCurrent is read, so the request uses whatever
                // page value the adapter reports after clearing.
                adapter.clear();
                // Asks for 10 records per page for the user id held by GFGJApplication.INSTANCE.
                present.getData(adapter.getCurrent(), 10, GFGJApplication.INSTANCE.getUser_2().getUserId());
            }
        });
        rl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Nothing is cleared here, so the returned records land after those already shown.
                present.getData(adapter.getCurrent(), 10, GFGJApplication.INSTANCE.getUser_2().getUserId());
            }
        });
        // Starts a refresh at once, which calls the refresh listener above to load the first page;
        // that is why the listeners are set first.
        rl.autoRefresh();
        adapter.setOnClick(new MsgAdapter.OnClick() {
            @Override
            public void onClick(int position) {
                present.watchMsg(list.get(position).getId());
                // Saved so upDdateStatu knows which row to flag and open.
                touchId = position;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(this, getString(R.string.msg_list));
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, getString(R.string.msg_list));
    }

    @Override
    public void showMsg(MsgBean msg) {
        // A non-empty page is appended and load-more stays available. An empty page marks the list
        // as exhausted, so no further load-more is offered. finishRefresh runs in both cases to
        // end any pull-to-refresh.
        if (msg.getRecords().size() > 0) {
            // The first argument is one more than the adapter's current value, for example 2 when
            // getCurrent() returns 1.
            adapter.add(adapter.getCurrent() + 1, msg.getRecords());
            rl.finishLoadMore();
        } else {
            rl.finishLoadMoreWithNoMoreData();
        }
        rl.finishRefresh();
    }

    @Override
    public void upDdateStatu() {
        // The record is flagged read and redrawn before the detail screen opens with the whole
        // record as the "msg" extra.
        list.get(touchId).setStatus(true);
        adapter.notifyDataSetChanged();
        Intent intent = new Intent(MsgListActivity.this, PublicActivity.class);
        intent.putExtra("msg", list.get(touchId));
        startActivity(intent);
    }
}
