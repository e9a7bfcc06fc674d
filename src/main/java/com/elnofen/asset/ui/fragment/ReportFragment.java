/*
 * Shows a paged list of report records for one report kind (type 0, 1 or 2) in a pull-to-refresh
 * list, and opens a detail web screen when a record is tapped. init creates the presenter, a
 * backing list and an adapter built on that list. It then wires both refresh and load-more to
 * present.getReportData and calls autoRefresh to load the first page. Results come back through
 * the ReportView callbacks showData and fail, which add the records to the adapter and close the
 * refresh layout's loading states. onHiddenChanged records page start and end events with
 * StatService, using a page name chosen by type.
 */
package com.elnofen.asset.ui.fragment;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.baidu.mobstat.StatService;
import com.elnofen.asset.R;
import com.elnofen.asset.adapter.report.ReportAdapter;
import com.elnofen.asset.base.BaseFragment;
import com.elnofen.asset.entity.report.ReportBean;
import com.elnofen.asset.listener.AdapterListener;
import com.elnofen.asset.present.ReportPresent;
import com.elnofen.asset.present.impl.ReportPresentImp;
import com.elnofen.asset.ui.acitivity.report.ReportWebViewActivity;
import com.elnofen.asset.view.ReportView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ReportFragment extends BaseFragment implements ReportView{

    @BindView(R.id.rv) RecyclerView rv;
    @BindView(R.id.rl) SmartRefreshLayout rl;

    ReportPresent present;
    ReportAdapter adapter;
    int type;
    List<ReportBean.RecordsBean> list;

    /**
     * The system rebuilds the fragment with the no-argument constructor; init reads type back
     * from the arguments.
     */
    public ReportFragment(){}

    /**
     * Saves type in the arguments as well as the field, because init reads it back from the
     * arguments and those survive when the system recreates the fragment with the empty
     * constructor.
     */
    public ReportFragment(int type){
        this.type = type;
        Bundle args = new Bundle();
        args.putInt("type",type);
        setArguments(args);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_report;
    }

    @Override
    protected void init() {
        // Relies on the arguments set by the int constructor, so type is the same after recreation
        // as when the fragment was first made.
        type = getArguments().getInt("type");
        present = new ReportPresentImp(getContext(),this);
        // This one list instance is handed to the adapter and later indexed by click position, so
        // the click handler looks up records through it.
        list = new ArrayList<>();

        // The adapter's extra text depends on type; for any value other than 0, 1 or 2 no case
        // matches and adapter stays null, which is why the click listener below is set only behind
        // a null check.
        switch (type){
            case 0:
                adapter = new ReportAdapter(getContext(),list,getString(R.string.day_report_arrive));
                break;
            case 1:
                adapter = new ReportAdapter(getContext(),list,getString(R.string.week_report_arrive));
                break;
            case 2:
                adapter = new ReportAdapter(getContext(),list,getString(R.string.month_report_arrive));
        }

        rv.setAdapter(adapter);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));

        //加载更多监听
        rl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Uses adapter.getCurrent() as the page argument with a fixed size of 10; showData
                // later passes getCurrent() + 1 to adapter.add, so the adapter's counter is what
                // moves paging forward.
                present.getReportData(adapter.getCurrent(),10,type);
            }
        });

        //刷新监听
        rl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clears the adapter before requesting, so the request uses the adapter's value
                // after clearing; resetNoMoreData re-enables load-more after an earlier
                // end-of-data state.
                adapter.clear();
                rl.resetNoMoreData();
                present.getReportData(adapter.getCurrent(),10,type);
            }
        });

        //进入自动加载
        rl.autoRefresh();

        if (adapter != null) {
            //条目点击监听
            adapter.setListener(new AdapterListener() {
                @Override
                public void onClick(int position) {
                    Intent intent = new Intent(getActivity(), ReportWebViewActivity.class);
                    switch (type) {
                        case 0:
                            intent.putExtra("reportTitle",getString(R.string.day_report_detail));
                            break;
                        case 1:
                            intent.putExtra("reportTitle",getString(R.string.week_report_detail));
                            break;
                        case 2:
                            intent.putExtra("reportTitle",getString(R.string.month_report_detail));
                            break;
                    }
                    // position indexes the shared list, and the record's URL is passed as
                    // "reportPath" together with the title chosen by type.
                    intent.putExtra("reportPath",list.get(position).getUrl());
                    startActivity(intent);
                }
            });
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When hidden it calls onPageStart and when shown it calls onPageEnd; for each type both
        // calls use the same page name string, so the two events pair up.
        if (hidden) {
            switch (type){
                case 0:
                    //日报反馈统计
                    StatService.onPageStart(getContext(),getString(R.string.day_report));
                    break;
                case 1:
                    //周报反馈统计
                    StatService.onPageStart(getContext(),getString(R.string.week_report));
                    break;
                case 2:
                    //月报反馈统计
                    StatService.onPageStart(getContext(),getString(R.string.month_report));

            }
        }else {
            switch (type){
                case 0:
                    //日报反馈统计
                    StatService.onPageEnd(getContext(),getString(R.string.day_report));
                    break;
                case 1:
                    //周报反馈统计
                    StatService.onPageEnd(getContext(),getString(R.string.week_report));
                    break;
                case 2:
                    //月报反馈统计
                    StatService.onPageEnd(getContext(),getString(R.string.month_report));
                    break;
            }
        }
    }

    @Override
    public void showData(List<ReportBean.RecordsBean> records) {
        // Non-empty results are appended and load-more ends normally. A null or empty result marks
        // that there is no more data, which blocks further load-more until a refresh calls
        // resetNoMoreData.
        if(records != null && records.size() > 0){
            adapter.add(adapter.getCurrent() + 1,records);
            rl.finishLoadMore();
        }else{
            rl.finishLoadMoreWithNoMoreData();
        }
        // Runs in both branches, so the refresh indicator stops whether the request came from a
        // refresh or a load-more.
        rl.finishRefresh();
    }

    @Override
    public void fail() {
        // After a failure, load-more is closed and marked as having no more data; a later
        // pull-to-refresh clears that mark through resetNoMoreData.
        rl.finishLoadMore();
        rl.finishLoadMoreWithNoMoreData();
    }
}
