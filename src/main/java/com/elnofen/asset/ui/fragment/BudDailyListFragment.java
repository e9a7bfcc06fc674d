/*
 * Shows the paged daily records for one dangerId and hides the bottom bar once the parent record's
 * status is 2. init asks the presenter for the first page of 10 and for the parent detail, and the
 * presenter answers through showData and showBudDetail. The pull layout's refresh and load-more
 * use the same getData call with the adapter's counter, and refresh repeats the first-page load
 * when called from outside. Tapping a row opens its detail, tv_add opens AddDaliyActivity, and
 * visibility changes start or end analytics page timing.
 */
package com.elnofen.asset.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.elnofen.asset.R;
import com.elnofen.asset.adapter.BudDailyAdapter;
import com.elnofen.asset.base.BaseFragment;
import com.elnofen.asset.entity.BudDailyList;
import com.elnofen.asset.entity.BudList;
import com.elnofen.asset.present.BudDailyListPresent;
import com.elnofen.asset.present.impl.BudDailyListPresentImpl;
import com.elnofen.asset.ui.acitivity.home.bud.AddDaliyActivity;
import com.elnofen.asset.ui.acitivity.home.bud.BudDailyDetailActivity;
import com.elnofen.asset.view.BudDailyListView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class BudDailyListFragment extends BaseFragment implements BudDailyListView {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.rl)
    SmartRefreshLayout rl;
    @BindView(R.id.ll_botton)
    LinearLayout llBottom;
    BudDailyAdapter adapter;
    /**
     * Id of the parent record whose daily entries are listed. It is sent with every page request,
     * with the detail request and to the add screen.
     */
    long dangerId;
    List<BudDailyList.RecordsBean> listData;
    BudDailyListPresent present;

    /**
     * Also stores dangerId in the arguments, since a fragment rebuilt by the system keeps only
     * those.
     */
    public BudDailyListFragment(long dangerId) {
        this.dangerId = dangerId;
        Bundle args = new Bundle();
        args.putLong("dangerId", dangerId);
        setArguments(args);
    }

    /**
     * The system rebuilds the fragment with this constructor; init reads dangerId back from the
     * arguments.
     */
    public BudDailyListFragment() {
    }

    @Override
    protected void init() {
        // Requires arguments set by the one-argument constructor; without them getArguments
        // returns null here.
        dangerId = getArguments().getLong("dangerId");
        listData = new ArrayList<>();
        adapter = new BudDailyAdapter(getContext(), listData);
        rv.setAdapter(adapter);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        present = new BudDailyListPresentImpl(getContext(), this);
        // The first page and the parent detail are requested directly during setup. Later loads
        // come from the layout listeners or from refresh.
        present.getData(adapter.getCurrent(), 10, dangerId);
        present.getBudDetail(dangerId);
        rl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                present.getData(adapter.getCurrent(), 10, dangerId);
            }
        });
        rl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clearing before getData means the counter passed is read after the clear.
                adapter.clear();
                present.getData(adapter.getCurrent(), 10, dangerId);
            }
        });
        adapter.setOnClick(new BudDailyAdapter.onClick() {
            @Override
            public void onClick(int num) {
                Intent intent = new Intent(getActivity(), BudDailyDetailActivity.class);
                intent.putExtra("budDailyList", listData.get(num));
                // Started from the activity, so the result with code 5 goes to the activity's
                // onActivityResult. The add screen below uses the fragment's own call instead.
                getActivity().startActivityForResult(intent, 5);
            }
        });
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_bud_daily_list;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Analytics page timing follows visibility, with both calls labelled by the bud_list
        // string.
        if (hidden) { //hidden = true 认为隐藏
            StatService.onPageEnd(getActivity(), getString(R.string.bud_list));
        } else {
            StatService.onPageStart(getActivity(), getString(R.string.bud_list));
        }
    }

    @Override
    public void showData(BudDailyList budDailyList) {
        // The end is found only by an empty page, with no total check. For example, with 20
        // records the third request returns nothing, and only then does load-more stop.
        if (budDailyList.getRecords().size() > 0) {
            adapter.add(adapter.getCurrent() + 1, budDailyList.getRecords());
            rl.finishLoadMore();
        } else {
            rl.finishLoadMoreWithNoMoreData();
        }
        // Runs for every reply, whether it answers a refresh, a load-more or a direct call.
        rl.finishRefresh();
    }


    @OnClick(R.id.tv_add)
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_add:
                Intent intent = new Intent(getActivity(), AddDaliyActivity.class);
                intent.putExtra("dangerId", dangerId);
                startActivityForResult(intent, 5);
                break;
        }
    }

    @Override
    public void showBudDetail(BudList.RecordsBean budDailyList) {
        // Status 2 hides the bottom bar and any other status shows it; refresh runs this check
        // again through getBudDetail.
        if (budDailyList.getStatus() == 2) {
            llBottom.setVisibility(View.GONE);
        } else {
            llBottom.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 刷新界面列表
     */
    public void refresh() {
        // Clears the rows and the no-more-data state first, so the new first page is not appended
        // and load-more works again.
        adapter.clear();
        rl.resetNoMoreData();
        present.getData(adapter.getCurrent(), 10, dangerId);
        present.getBudDetail(dangerId);
    }
}
