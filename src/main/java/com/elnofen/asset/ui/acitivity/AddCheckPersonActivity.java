/*
 * Lets the user pick check persons from a paged list and returns the choice to the caller with
 * result code 9 under "data". The caller's current selection comes in under "data", and each page
 * of 10 loaded through AddCheckPersonPresent is marked checked wherever an id matches a
 * preselected person. The adapter reports the running count for tv_check_num. The page counter
 * current is shared by init, load-more and refresh and advances in showData. On confirm, checked
 * loaded rows are combined with preselected persons whose page was never loaded.
 */
package com.elnofen.asset.ui.acitivity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elnofen.asset.R;
import com.elnofen.asset.adapter.ChoosePersonAdapter;
import com.elnofen.asset.base.BaseActivity;
import com.elnofen.asset.entity.Person;
import com.elnofen.asset.present.AddCheckPersonPresent;
import com.elnofen.asset.present.impl.AddCheckPersonPresentImpl;
import com.elnofen.asset.view.AddCheckPersonView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class AddCheckPersonActivity extends BaseActivity implements AddCheckPersonView {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_check_num)
    TextView tvNum;
    @BindView(R.id.rl)
    SmartRefreshLayout rl;
    /**
     * 人员列表
     */
    List<Person.RecordsBean> list;
    /**
     * 已选中列表
     */
    ArrayList<Person.RecordsBean> listChoose;
    ChoosePersonAdapter adapter;
    /**
     * Next page to request, starting at 1. showData increments it after every response, even an
     * empty one, while onError leaves it unchanged so the same page is retried.
     */
    int current = 1;
    AddCheckPersonPresent present;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_add_check_person;
    }

    @Override
    protected void init() {
        list = new ArrayList<>();
        listChoose = getIntent().getParcelableArrayListExtra("data");
        // The count starts at the incoming selection, and chooseNum is seeded with it so the
        // adapter's own count continues from there.
        tvNum.setText(getString(R.string.choose_num, listChoose.size()));
        adapter = new ChoosePersonAdapter(this, list);
        adapter.chooseNum = listChoose.size();
        rv.setAdapter(adapter);
        rv.setLayoutManager(new LinearLayoutManager(this));
        present = new AddCheckPersonPresentImpl(this);
        present.getData(current, 10);
        adapter.setOnClick(new ChoosePersonAdapter.onClick() {
            @Override
            public void onClick(int num) {
                tvNum.setText(getString(R.string.choose_num, num));
            }
        });
        rl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                present.getData(current, 10);
            }
        });
        rl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh resets paging and empties the list before reloading page 1, so rows are
                // not appended twice.
                current = 1;
                list.clear();
                adapter.notifyDataSetChanged();
                present.getData(current, 10);
            }
        });
    }


    @OnClick({R.id.iv_back, R.id.tv_sure})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_sure:
                Intent intent = new Intent();
                ArrayList<Person.RecordsBean> listSmall = new ArrayList<>();
                // Checked rows from loaded pages are returned, plus preselected persons on pages
                // never loaded.
                for (Person.RecordsBean recordsBean : list) {
                    if (recordsBean.isCheck()) {
                        listSmall.add(recordsBean);
                    }
                }
                // Example: preselected A sits on an unloaded page and preselected B on a loaded
                // page where the user unchecked it; the result holds A and every checked loaded
                // row, but not B.
                for (Person.RecordsBean chosen : listChoose) {
                    boolean loaded = false;
                    for (Person.RecordsBean recordsBean : list) {
                        if (recordsBean.getId() == chosen.getId()) {
                            loaded = true;
                            break;
                        }
                    }
                    if (!loaded) {
                        listSmall.add(chosen);
                    }
                }
                intent.putParcelableArrayListExtra("data", listSmall);
                setResult(9, intent);
                finish();
                break;
        }
    }

    @Override
    public void showData(List<Person.RecordsBean> list) {
        // An empty page means the end of the data, and load-more is then closed with no more data.
        if (list.size() > 0) {
            // New rows whose id matches a preselected person are marked before they are added, so
            // they show as checked.
            for (Person.RecordsBean recordsBean : listChoose) {
                for (Person.RecordsBean recordsBean1 : list) {
                    if (recordsBean1.getId() == recordsBean.getId()) {
                        recordsBean1.setCheck(true);
                    }
                }
            }
            this.list.addAll(list);
            rl.finishLoadMore();
        } else {
            rl.finishLoadMoreWithNoMoreData();
        }
        // finishRefresh runs on every response, so a refresh ends whether or not the page had
        // rows.
        rl.finishRefresh();
        current++;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onError(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        // Both the refresh and the load-more indicators are ended as failed, whichever one was
        // running.
        rl.finishRefresh(false);
        rl.finishLoadMore(false);
    }
}
