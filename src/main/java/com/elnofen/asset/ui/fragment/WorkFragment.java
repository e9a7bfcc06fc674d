/*
 * Runs the work tab: init ties the notice list to an adapter, creates a WorkPresentImpl with this
 * fragment as its WorkView, then asks for notices and for the approvals waiting. The presenter
 * answers through showNotice and showApproval, which refill the shared list and relabel the count.
 * The count is asked for again whenever the tab becomes visible.
 */
package com.elnofen.asset.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elnofen.asset.GFGJApplication;
import com.elnofen.asset.R;
import com.elnofen.asset.adapter.NoticeAdapter;
import com.elnofen.asset.base.BaseFragment;
import com.elnofen.asset.entity.ApprovalBean;
import com.elnofen.asset.entity.NoticeBean;
import com.elnofen.asset.entity.NoticeListBean;
import com.elnofen.asset.present.WorkPresent;
import com.elnofen.asset.present.impl.WorkPresentImpl;
import com.elnofen.asset.ui.acitivity.report.ReportListActivity;
import com.elnofen.asset.ui.acitivity.work.CopyToMineActivity;
import com.elnofen.asset.ui.acitivity.work.MyLaunchActivity;
import com.elnofen.asset.ui.acitivity.work.MySendActivity;
import com.elnofen.asset.ui.acitivity.work.NoticeListActivity;
import com.elnofen.asset.view.WorkView;

import java.util.ArrayList;
import java.util.List;

/**
 * Work tab: entries to my approvals, approvals sent to me, copies to me, my repairs and reports,
 * the number of approvals waiting for me, and the latest notices.
 */
public class WorkFragment extends BaseFragment implements WorkView {
    @BindView(R.id.rv_notice)
    RecyclerView rvNotice;
    @BindView(R.id.tv_approval_num)
    TextView tvApprovalNum;

    /**
     * Set in init; getApproval uses it, so nothing may call getApproval before init.
     */
    WorkPresent present;
    NoticeAdapter adapter;
    /**
     * The same list instance the adapter holds. showNotice edits it in place so the adapter sees
     * the change; assigning a new list would leave the adapter on the old one.
     */
    List<NoticeListBean.RecordsBean> listNotice;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_work;
    }

    @Override
    protected void init() {
        listNotice = new ArrayList<>();
        adapter = new NoticeAdapter(getActivity(), listNotice);
        rvNotice.setAdapter(adapter);
        rvNotice.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Shows 0 until showApproval answers, and keeps it when no user id is known.
        tvApprovalNum.setText(getString(R.string.ui_wait_approval_num, 0));
        present = new WorkPresentImpl(getActivity(), this);
        // The presenter must exist before both requests, which go through it.
        present.getNotice();
        getApproval();
    }

    /**
     * First page of the approvals waiting for the current user, asked only once a user id is known.
     */
    private void getApproval() {
        // With no user or user id nothing is sent, so the label keeps its last value.
        if (GFGJApplication.INSTANCE.getUser_2() != null && GFGJApplication.INSTANCE.getUser_2().getUserId() != null) {
            present.getApprovalList(1, GFGJApplication.INSTANCE.getUser_2().getUserId());
        }
    }

    /**
     * The host switches tabs by hide/show, so the waiting count is reloaded each time the tab shows.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only becoming visible reloads. onHiddenChanged does not fire on first attach, which is
        // why init also calls getApproval.
        if (!hidden) {
            getApproval();
        }
    }

    @Override
    public void showNotice(NoticeBean data) {
        // Cleared first, so null data or null records empty the list instead of leaving old
        // notices.
        listNotice.clear();
        if (data != null && data.getRecords() != null) {
            listNotice.addAll(data.getRecords());
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showApproval(ApprovalBean data) {
        int num = 0;
        if (data != null) {
            // The label takes getTotal() from the response, not the number of records on the page.
            num = data.getTotal();
        }
        tvApprovalNum.setText(getString(R.string.ui_wait_approval_num, num));
    }

    @OnClick({R.id.tv_my_send, R.id.tv_my_receive, R.id.tv_copy_to_me, R.id.tv_my_launch, R.id.tv_report, R.id.tv_notice_more})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_my_send:
                startActivity(new Intent(getActivity(), MySendActivity.class));
                break;
            case R.id.tv_my_receive:
                // Same activity as tv_my_send; only the extra type = 0 tells them apart, and
                // tv_my_send passes no type.
                startActivity(new Intent(getActivity(), MySendActivity.class).putExtra("type", 0));
                break;
            case R.id.tv_copy_to_me:
                startActivity(new Intent(getActivity(), CopyToMineActivity.class));
                break;
            case R.id.tv_my_launch:
                startActivity(new Intent(getActivity(), MyLaunchActivity.class));
                break;
            case R.id.tv_report:
                startActivity(new Intent(getActivity(), ReportListActivity.class));
                break;
            case R.id.tv_notice_more:
                startActivity(new Intent(getActivity(), NoticeListActivity.class));
                break;
        }
    }
}
