/*
 * Shows a paged list of messages in a pull-to-refresh list, acting as the view that
 * MsgListPresentImpl reports back to. A refresh or load-more gesture asks the presenter for a page
 * of 10 records for the current user, and showMsg appends the records and advances the page
 * counter. Tapping a row asks the presenter to mark that message as read. upDdateStatu then flags
 * the row and opens PublicActivity with it. The list, adapter and page counter are shared by all
 * of these callbacks.
 */
package com.elnofen.asset.ui.acitivity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elnofen.asset.GFGJApplication;
import com.elnofen.asset.R;
import com.elnofen.asset.adapter.MsgAdapter;
import com.elnofen.asset.base.BaseActivity;
import com.elnofen.asset.entity.MsgBean;
import com.elnofen.asset.present.MsgListPresent;
import com.elnofen.asset.present.impl.MsgListPresentImpl;
import com.elnofen.asset.view.MsgListView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MsgListActivity extends BaseActivity implements MsgListView {
    @BindView(R.id.rv)
    RecyclerView rv;
        @BindView(R.id.rl)
    SmartRefreshLayout rl;
    /**
     * Backing list, owned by this activity and shared by reference with the adapter, so it is
     * mutated in place and followed by notifyDataSetChanged.
     */
    List<MsgBean.RecordsBean> list;
    /**
     * Next page number to request; starts at 1 and is advanced by showMsg after every successful
     * response.
     */
    int current=1;
    MsgListPresent present;
    MsgAdapter adapter;
   /**
    * Adapter position of the last tapped row, read later by upDdateStatu to find which item to
    * flag and open.
    */
   int touchId;
    @Override
    protected void init() {
        list = new ArrayList<>();
        present=new MsgListPresentImpl(this);
        adapter = new MsgAdapter(this, list);
        rv.setAdapter(adapter);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh discards loaded rows and rewinds to page 1, so the following responses
                // rebuild the list from the first page.
                list.clear();
                adapter.notifyDataSetChanged();
                current = 1;
                present.getData(current, 10, GFGJApplication.INSTANCE.getUser_2().getUserId());
            }
        });

        rl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more requests whatever page showMsg last advanced to, e.g. after the first
                // response the counter is 2, so page 2 is fetched.
                present.getData(current,10, GFGJApplication.INSTANCE.getUser_2().getUserId());
            }
        });
        // Starts the first refresh immediately, which runs onRefresh and loads page 1 without a
        // user gesture.
        rl.autoRefresh();
        adapter.setOnClick(new MsgAdapter.OnClick() {
            @Override
            public void onClick(int position) {
                // Sends the tapped message's id to the presenter and remembers the position for
                // the upDdateStatu callback.
                present.watchMsg(list.get(position).getId());
                touchId =position;
            }
        });

    }

    @OnClick({R.id.iv_back})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;

        }
    }


    @Override
    protected int setLayoutId() {
        return R.layout.activity_msg_list;
    }

    @Override
    public void showMsg(MsgBean bean) {
        // Counter advances even when the page is empty, e.g. page 3 empty leaves current at 4.
        current++;
        // A non-empty page is appended and more loading stays possible. An empty page tells the
        // layout there is no more data.
        if(bean.getRecords().size()>0){
            list.addAll(bean.getRecords());
            rl.finishLoadMore();
        }else{
            rl.finishLoadMoreWithNoMoreData();
        }
        // Refresh is finished on both branches so the header spinner stops whether or not records
        // arrived.
        rl.finishRefresh();
        adapter.notifyDataSetChanged();


    }

    @Override
    public void onError(String msg) {
    Toast.makeText(this,msg,Toast.LENGTH_SHORT).show();
    // Both indicators are finished because the failed request may have come from either refresh or
    // load-more.
    rl.finishRefresh();
    rl.finishLoadMore();
    }

    @Override
    public void upDdateStatu() {
        // Marks the remembered row as read and passes that same record to PublicActivity under the
        // "msg" extra.
        list.get(touchId).setStatus(true);
        adapter.notifyDataSetChanged();
        Intent intent=new Intent(this,PublicActivity.class);
        intent.putExtra("msg", list.get(touchId));
        startActivity(intent);
    }
}
