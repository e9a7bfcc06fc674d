/*
 * Shows the user's pending approvals in a refreshable list and opens a detail screen for the
 * tapped one. init builds the list, adapter and presenter, asks for the first batch when a user
 * with an ID is present, and wires pull-to-refresh, load-more and item taps. The presenter is
 * given this fragment as its ApprovalView and replies through showApproval, which passes records
 * to the adapter and ends the refresh or load-more animation. The adapter is built over the same
 * listData list the tap handler reads from. A tap matches the record's business key to one
 * approval screen, and toActivity packs the record's fields into the Intent that opens it.
 */
package com.elnofen.asset.ui.fragment;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.elnofen.asset.GFGJApplication;
import com.elnofen.asset.R;
import com.elnofen.asset.adapter.approval.ApprovalAdapter;
import com.elnofen.asset.base.BaseFragment;
import com.elnofen.asset.entity.ApprovalBean;
import com.elnofen.asset.listener.AdapterListener;
import com.elnofen.asset.present.ApprovalPrsent;
import com.elnofen.asset.present.impl.ApprovalPresentImp;
import com.elnofen.asset.ui.acitivity.approval.AnnounceInActivity;
import com.elnofen.asset.ui.acitivity.approval.ApplyFixApprovalActivity;
import com.elnofen.asset.ui.acitivity.approval.AssetSplitActivity;
import com.elnofen.asset.ui.acitivity.approval.CancleRentApprovalActivity;
import com.elnofen.asset.ui.acitivity.approval.DealSplitapprovalActivity;
import com.elnofen.asset.ui.acitivity.approval.DelContractApprovalActivity;
import com.elnofen.asset.ui.acitivity.approval.DelPaymentActivity;
import com.elnofen.asset.ui.acitivity.approval.DeleteApprovalActivity;
import com.elnofen.asset.ui.acitivity.approval.EditAssetApprovalActivity;
import com.elnofen.asset.ui.acitivity.approval.EditContractActivity;
import com.elnofen.asset.ui.acitivity.approval.EntryApprovalActivity;
import com.elnofen.asset.ui.acitivity.approval.EvaluateInActivity;
import com.elnofen.asset.ui.acitivity.approval.FinanceInActivity;
import com.elnofen.asset.ui.acitivity.approval.GFZJRefuseRentActivity;
import com.elnofen.asset.ui.acitivity.approval.GFZJRenewalActivity;
import com.elnofen.asset.ui.acitivity.approval.InputApprovalActivity;
import com.elnofen.asset.ui.acitivity.approval.MakeItRentableApprovalActivity;
import com.elnofen.asset.ui.acitivity.approval.MakeItUnrentableApprovalActivity;
import com.elnofen.asset.ui.acitivity.approval.OutOfAccountActivity;
import com.elnofen.asset.ui.acitivity.approval.PauseRentActivity;
import com.elnofen.asset.ui.acitivity.approval.PledgeInActivity;
import com.elnofen.asset.ui.acitivity.approval.PublicCancleContractActivity;
import com.elnofen.asset.ui.acitivity.approval.PublicRentalApplyActivity;
import com.elnofen.asset.ui.acitivity.approval.RentApprovalActivity;
import com.elnofen.asset.ui.acitivity.approval.RestoreRentApprovalActivity;
import com.elnofen.asset.ui.acitivity.approval.SharingApprovalActivity;
import com.elnofen.asset.ui.acitivity.approval.TransferApprovalActivity;
import com.elnofen.asset.view.ApprovalView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ApprovalFragment extends BaseFragment implements ApprovalView {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.rl)
    SmartRefreshLayout rl;
    ApprovalAdapter adapter;//列表适配器
    /**
     * The same list object is given to the adapter in init and read by the tap handler and
     * toActivity, so a tapped index is looked up in the list the adapter was built over.
     */
    List<ApprovalBean.Record> listData;//用来接收列表
    ApprovalPrsent present;
    /**
     * The returned layout must hold views with the ids rv and rl, because the view binding
     * requires both.
     */
    @Override
    protected int setLayoutId() {
        return R.layout.fragment_fix_apply;
    }

    @Override
    protected void init() {
        listData = new ArrayList<>();
        // The presenter receives the hosting activity and this fragment, so its results come back
        // through showApproval.
        present = new ApprovalPresentImp(getActivity(), this);
        adapter = new ApprovalAdapter(getActivity(), listData);
        //列表适配器
        rv.setAdapter(adapter);
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        //获取待审批列表信息
        if (GFGJApplication.INSTANCE.getUser_2()!= null) {
            if (GFGJApplication.INSTANCE.getUser_2().getUserId() != null) {
                // The value of adapter.getCurrent() is passed with the user ID, so each request
                // depends on what the adapter holds at that moment.
                present.getApprovalList(adapter.getCurrent(), GFGJApplication.INSTANCE.getUser_2().getUserId());
            }
        }
        //监听器
        //上接监听
        rl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // With no user the load-more animation is stopped at once; otherwise it keeps
                // running until showApproval finishes it.
                if (GFGJApplication.INSTANCE.getUser_2() == null) {
                    refreshLayout.finishLoadMore();
                    return;
                }
                present.getApprovalList(adapter.getCurrent(), GFGJApplication.INSTANCE.getUser_2().getUserId());
            }
        });
        //下拉刷新
        rl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // With no user the pull-to-refresh animation is stopped at once and nothing is
                // requested.
                if (GFGJApplication.INSTANCE.getUser_2() == null) {
                    refreshLayout.finishRefresh();
                    return;
                }
                // resetNoMoreData undoes an earlier finishLoadMoreWithNoMoreData so load-more
                // works again, and clear runs before the request so getCurrent is read after the
                // adapter has been emptied and the new batch does not land after the old rows.
                rl.resetNoMoreData();
                adapter.clear();
                present.getApprovalList(adapter.getCurrent(), GFGJApplication.INSTANCE.getUser_2().getUserId());
            }
        });
        adapter.setListener(new AdapterListener() {
            @Override
            public void onClick(int i) {
                // Each if compares the tapped record's business key with one literal, and all the
                // literals differ, so at most one screen opens per tap; a key not listed opens
                // nothing.
                if (listData.get(i).getBusinessKey().equals("ASSET_DELETE")) {
                    toActivity(i,DeleteApprovalActivity.class,null, listData);
                }
                if (listData.get(i).getBusinessKey().equals("RECORD_IN")) {
                    toActivity(i,EntryApprovalActivity.class,null, listData);
                }
                if (listData.get(i).getBusinessKey().equals("ASSET_CREATE")) {
                    toActivity(i, InputApprovalActivity.class, null, listData);
                }
                if (listData.get(i).getBusinessKey().equals("TRANSFER")) {
                    toActivity(i, TransferApprovalActivity.class, null, listData);
                }
                if (listData.get(i).getBusinessKey().equals("RECORD_OUT")) {
                    toActivity(i, OutOfAccountActivity.class, null, listData);
                }
                if (listData.get(i).getBusinessKey().equals("DEAL_TO_CANT_RENT")) {
                    toActivity(i, MakeItUnrentableApprovalActivity.class, null, listData);
                }
                if (listData.get(i).getBusinessKey().equals("DEAL_TO_CAN_RENT")) {
                    toActivity(i, MakeItRentableApprovalActivity.class, null, listData);
                }
                if (listData.get(i).getBusinessKey().equals("PAUSE_RENT")) {
                    toActivity(i, PauseRentActivity.class, null, listData);
                }
                if (listData.get(i).getBusinessKey().equals("RESTORE_RENT")) {
                    toActivity(i, RestoreRentApprovalActivity.class, null, listData);
                }
                if (listData.get(i).getBusinessKey().equals("DEAL_COMBINE")) {
                    toActivity(i, SharingApprovalActivity.class, null, listData);
                }
                // Rental applications and re-let applications share one screen,
                // RentApprovalActivity.
                if (listData.get(i).getBusinessKey().equals("DEAL_RENTAL_APPLY") || listData.get(i).getBusinessKey().equals("DEAL_RELET_APPLY")) {
                    toActivity(i, RentApprovalActivity.class, null, listData);
                }
                if (listData.get(i).getBusinessKey().equals("DEAL_CANCEL_CONTRACT")) {
                    toActivity(i,CancleRentApprovalActivity.class,null, listData);
                }
                if (listData.get(i).getBusinessKey().equals("ANNOUNCE_IN")) {
                    toActivity(i,AnnounceInActivity.class,null, listData);
                }
                if (listData.get(i).getBusinessKey().equals("DEL_PAYMENT")) {
                    toActivity(i,DelPaymentActivity.class,null, listData);
                }
                if (listData.get(i).getBusinessKey().equals("DEAL_CONTRACT_UPDATE")) {
                    toActivity(i, EditContractActivity.class, null, listData);
                }
                if (listData.get(i).getBusinessKey().equals("ASSET_UPDATE")) {
                    toActivity(i, EditAssetApprovalActivity.class, null, listData);
                }
                if (listData.get(i).getBusinessKey().equals("RENT_FIX")) {
                    toActivity(i, ApplyFixApprovalActivity.class, null, listData);
                }
                if (listData.get(i).getBusinessKey().equals("MARKE_RENT_RELET")) {
                    toActivity(i, GFZJRenewalActivity.class, null, listData);
                }
                if (listData.get(i).getBusinessKey().equals("MARKE_RENT_SURRENDER")) {
                    toActivity(i, GFZJRefuseRentActivity.class, null, listData);
                }
                if (listData.get(i).getBusinessKey().equals("EVALUATE_IN")) {
                    toActivity(i, EvaluateInActivity.class, null, listData);
                }
                if (listData.get(i).getBusinessKey().equals("PLEDGE_IN")) {
                    toActivity(i, PledgeInActivity.class, null, listData);
                }
                if (listData.get(i).getBusinessKey().equals("FINANCE_IN")) {
                    toActivity(i, FinanceInActivity.class, null, listData);
                }
                if (listData.get(i).getBusinessKey().equals("PUBLIC_RENTAL_APPLY")) {
                    toActivity(i, PublicRentalApplyActivity.class, null, listData);
                }
                if (listData.get(i).getBusinessKey().equals("PUBLIC_CANCEL_CONTRACT")) {
                    toActivity(i, PublicCancleContractActivity.class, null, listData);
                }
                if (listData.get(i).getBusinessKey().equals("DEAL_SPLIT")) {
                    toActivity(i, DealSplitapprovalActivity.class, null, listData);
                }
                if (listData.get(i).getBusinessKey().equals("ASSET_SPLIT")) {
                    toActivity(i, AssetSplitActivity.class, null, listData);
                }
                if (listData.get(i).getBusinessKey().equals("DEL_CONTRACT")) {
                    toActivity(i,DelContractApprovalActivity.class,null, listData);
                }
            }

        });
    }

    @Override
    public void showApproval(List<ApprovalBean.Record> record) {
        // A running refresh is ended before anything else, so an empty reply after a pull still
        // stops the animation and leaves the cleared list empty.
        if (rl.isRefreshing()) {
            rl.finishRefresh();
        }
        //判断是否为空
        if (record != null && record.size() > 0) {

            // The records go to the adapter with getCurrent()+1; for example, if getCurrent()
            // returns 1, add receives 2.
            adapter.add(adapter.getCurrent()+1, record);
            if (rl.isLoading()) {
                    rl.finishLoadMore();
            }
        } else {
            // A null or empty batch marks no more data only while loading more; the footer then
            // stops offering loads until a refresh calls resetNoMoreData. An empty reply outside
            // load-more changes nothing.
            if (rl.isLoading()) {
                rl.finishLoadMoreWithNoMoreData();//完成加载并标记没有更多数据
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Builds the detail Intent from the record at index i of the given list and starts the chosen
     * approval screen.
     */
    void toActivity(int i, Class activity, Intent intent, List<ApprovalBean.Record> listData) {
        // The intent argument is replaced here; every caller passes null.
        intent = new Intent(getActivity(), activity);
        intent.putExtra("processInstanceId", listData.get(i).getProcessInstanceId()); // ID
        intent.putExtra("approvalTitle", listData.get(i).getName()); // 标题
        intent.putExtra("approvalSponsor", listData.get(i).getStartUser()); // 发起人
        intent.putExtra("LaunchDate", listData.get(i).getStartTime()); // 发起日期
        intent.putExtra("approvalTaskId", listData.get(i).getTaskId());
        intent.putExtra("businessKey", listData.get(i).getBusinessKey()); // BUSINESS_KEY
        // approvalType is set to the wait_approval string for every record opened from this list.
        intent.putExtra("approvalType", getString(R.string.wait_approval)); // 审批类型
        intent.putExtra("endType", listData.get(i).getEndType());
        // The screen is started for a result with request code 5.
        startActivityForResult(intent, 5);
    }

    /**
     * Does what a pull-to-refresh does, without the animation: when a user is present it resets
     * the no-more-data flag, clears the adapter and requests the list again; with no user it
     * returns at once.
     */
    public void Refresh() {
        if (GFGJApplication.INSTANCE.getUser_2() == null) {
            return;
        }
        rl.resetNoMoreData();
        adapter.clear();
        present.getApprovalList(adapter.getCurrent(), GFGJApplication.INSTANCE.getUser_2().getUserId());
    }
}
