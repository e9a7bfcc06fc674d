/*
 * Shows a paged, pull-to-refresh list of approval tasks, either those the current user started
 * (type 1) or those they received (type 0), filtered by statu. init chooses one of two adapters by
 * type, creates the presenter and requests page current. The presenter answers through showTasks
 * or showReceiverTasks, which append rows, advance the page counter and stop the refresh layout's
 * spinners. Tapping a row maps its businessKey to an approval detail activity and starts it with
 * the record's fields as extras. The page counter and both list fields are shared by the request
 * sites and the callbacks, so a refresh must clear the lists and set current back to 1 before it
 * requests.
 */
package com.elnofen.asset.ui.fragment;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.elnofen.asset.GFGJApplication;
import com.elnofen.asset.R;
import com.elnofen.asset.adapter.TaskAdapter;
import com.elnofen.asset.adapter.TaskReciverAdapter;
import com.elnofen.asset.base.BaseFragment;
import com.elnofen.asset.entity.TaskBeanList;
import com.elnofen.asset.entity.TaskReciverBean;
import com.elnofen.asset.listener.AdapterListener;
import com.elnofen.asset.present.TaskPrsent;
import com.elnofen.asset.present.impl.TaskPrsentImp;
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
import com.elnofen.asset.ui.acitivity.work.MySendActivity;
import com.elnofen.asset.view.TaskView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class TaskListFragment extends BaseFragment implements TaskView {
    /**
     * Created in init after the adapters exist, with this fragment as its TaskView; every list
     * request in the fragment goes through its getTskList(userId, statu, type, current).
     */
    TaskPrsent present;
    /**
     * Page number for the next request, starting at 1. It rises by one in showTasks and
     * showReceiverTasks whether or not rows came back, and is set back to 1 by both refresh paths.
     * Example: the first load asks for page 1 and the response makes current 2, so the first
     * pull-up asks for page 2.
     */
    int current=1;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.rl)
    SmartRefreshLayout rl;
    /**
     * Backing list for adapter (type 1). It is handed to the adapter by reference, so appending to
     * it and then notifying the adapter is how new rows appear.
     */
    List<TaskBeanList.RecordsBean> listData;
    /**
     * Backing list for adapterReciver (type 0). Both lists are always created, but only the one
     * matching type is filled or shown.
     */
    List<TaskReciverBean.Record> listDataReciver;
    /**
     * Only created when type is 1, so it stays null for a received-task list; code that touches it
     * runs on the type 1 path.
     */
    TaskAdapter adapter;
    /**
     * Only created when type is 0, mirroring adapter for the received-task list.
     */
    TaskReciverAdapter adapterReciver;
    /**
     * 类型,1获取我发起的任务列表,0接收的任务列表
     */
    int type;
    /**
     * 1进行中,2完成
     */
    int statu;

    /**
     * When the system recreates the fragment it uses this constructor, and init reads type and
     * statu back from the arguments.
     */
    public TaskListFragment() {
    }

    /**
     * Stores type and statu both in the fields and in the argument Bundle, so the values are still
     * there when the framework recreates the fragment through the empty constructor.
     */
    public TaskListFragment(int type, int statu) {
        this.type = type;
        this.statu = statu;
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putInt("statu", statu);
        setArguments(args);
    }

    @Override
    protected int setLayoutId() {
        // The list layout is reused from the repair-application screen; it must contain the ids rv
        // and rl that the bound fields expect.
        return R.layout.fragment_fix_apply;
    }

    @Override
    protected void init() {
        // Reads type and statu from the arguments rather than trusting the fields, so both
        // construction paths end in the same state.
        type = getArguments().getInt("type");
        statu = getArguments().getInt("statu");
        listData = new ArrayList<>();
        listDataReciver = new ArrayList<>();
        // Only one adapter is attached. Type 1 gets the sent-task adapter and click routing
        // through toActivity; type 0 gets the receiver adapter and routing through
        // toRevieceActivity.
        if (type == 1) {
            adapter = new TaskAdapter(getActivity(), listData);
            // The adapter's refresh callback is forwarded to the host only when the host is
            // MySendActivity. In any other host the request is ignored.
            adapter.setRefresh(new TaskAdapter.Refresh() {
                @Override
                public void refresh() {
                    if (getActivity() instanceof MySendActivity){
                        ((MySendActivity) getActivity()).refresh();
                    }
                }
            });
            rv.setAdapter(adapter);
            setSendListener();
        }
        if (type == 0) {
            adapterReciver = new TaskReciverAdapter(getActivity(), listDataReciver);
            rv.setAdapter(adapterReciver);
            setReciverLisenter();
        }
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The presenter is created after the adapters, so a response that calls back into
        // showTasks or showReceiverTasks finds its adapter ready.
        present = new TaskPrsentImp(getActivity(), this);
        // The first page is requested only when a user with a non-null id is logged in. Otherwise
        // the list stays empty until a refresh or load-more finds a user.
        if (GFGJApplication.INSTANCE.getUser_2() != null && GFGJApplication.INSTANCE.getUser_2().getUserId() != null) {
            present.getTskList(GFGJApplication.INSTANCE.getUser_2().getUserId(),statu,type,current);
        }
        // Pull-up asks for page current, which the previous response has already advanced, so each
        // pull fetches the next page and appends it.
        rl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Without a user, as in the first load, nothing is requested and the spinner stops.
                if (GFGJApplication.INSTANCE.getUser_2() != null && GFGJApplication.INSTANCE.getUser_2().getUserId() != null) {
                    present.getTskList(GFGJApplication.INSTANCE.getUser_2().getUserId(),statu,type,current);
                } else {
                    rl.finishLoadMore();
                }
            }
        });
        // Pull-down starts over. It clears both lists, redraws the empty list, resets the page to
        // 1 and fetches again; the response then refills the list from empty.
        rl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Re-enables load-more after an earlier empty page put the footer into its
                // no-more-data state, so paging works again after a refresh.
                rl.resetNoMoreData();
                listData.clear();
                listDataReciver.clear();
                if (type == 1) {
                    adapter.notifyDataSetChanged();
                }
                if (type == 0) {
                    adapterReciver.notifyDataSetChanged();
                }
                // Must come before the request below, because getTskList takes current as the page
                // to fetch; leaving it unchanged would fetch a later page into a freshly cleared
                // list.
                current = 1;
                if (GFGJApplication.INSTANCE.getUser_2() != null && GFGJApplication.INSTANCE.getUser_2().getUserId() != null) {
                    present.getTskList(GFGJApplication.INSTANCE.getUser_2().getUserId(),statu,type,current);
                } else {
                    // Without a user no response will arrive to end the refresh, so the spinner is
                    // stopped here.
                    rl.finishRefresh();
                }
            }
        });
    }

    @Override
    public void showTasks(List<TaskBeanList.RecordsBean> list) {
        // The page advances even on an empty response. After an empty page the footer is already
        // marked as having no more data, and only onRefresh resets both.
        current++;
        // A response to pull-down ends the refresh spinner. A response to the first load in init
        // finds neither spinner running and only redraws the list.
        if (rl.isRefreshing()) {
            rl.finishRefresh();
        }
        // A non-empty page is appended after the existing rows and ends a running load-more
        // normally. An empty or null page during load-more marks the end of the data instead, so
        // further pulls are refused.
        if (list != null && list.size() > 0) {
            listData.addAll(list);
            if (rl.isLoading()) {
                rl.finishLoadMore();
            }
        } else {
            if (rl.isLoading()) {
                rl.finishLoadMoreWithNoMoreData();
            }

        }
        // Redraws in every case, including an empty response, so a list just cleared by refresh is
        // shown empty.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showReceiverTasks(List<TaskReciverBean.Record> tasks) {
        // Same flow as showTasks, but for the received-task list and its adapter, which exists
        // only when type is 0.
        current++;
        if (rl.isRefreshing()) {
            rl.finishRefresh();
        }
        if (tasks != null && tasks.size() > 0) {
            listDataReciver.addAll(tasks);
            if (rl.isLoading()) {
                rl.finishLoadMore();
            }
        } else {
            if (rl.isLoading()) {
                rl.finishLoadMoreWithNoMoreData();
            }

        }
        adapterReciver.notifyDataSetChanged();
    }

    /**
     * Builds the detail screen's intent from the record at position i of the given list. The
     * intent parameter is not read; a fresh intent is created instead.
     */
    void toActivity(int i, Class<?> className, Intent intent, List<TaskBeanList.RecordsBean> listData) {
        Intent intent2 = new Intent(getActivity(), className);
        intent2.putExtra("processInstanceId", listData.get(i).getProcessInstanceId());
        intent2.putExtra("approvalTitle", listData.get(i).getName());
        intent2.putExtra("approvalSponsor", listData.get(i).getStartUser());
        intent2.putExtra("LaunchDate", listData.get(i).getStartTime());
        intent2.putExtra("businessKey", listData.get(i).getBusinessKey());
        intent2.putExtra("endType", listData.get(i).getEndType());
        // The status label depends on the tab. statu 1 always gets the in-progress label; statu 2
        // gets pass or refuse from the record's endType; any other statu sends no approvalType
        // extra.
        if (statu == 1) {
            intent2.putExtra("approvalType", getString(R.string.approvaling));
        }
        if (statu == 2) {
            // endType is compared with the text of the agree string resource for the app's current
            // language. Example: on a finished tab, a record whose endType matches that text gets
            // the pass label, and any other value gets the refuse label.
            if (listData.get(i).getEndType().equals(getString(R.string.agree))) {
                intent2.putExtra("approvalType", getString(R.string.pass_approval));
            } else {
                intent2.putExtra("approvalType", getString(R.string.refuse_approval));
            }
        }
        // Request code 5 is the same one toRevieceActivity uses, so results from both kinds of
        // list look alike to the fragment.
        startActivityForResult(intent2, 5);

    }


    /**
     * Routes a tap on a sent task to the detail activity for its businessKey. The checks are
     * separate ifs, but every key appears once, so at most one activity starts. A key not listed
     * does nothing. DEAL_RENTAL_APPLY and DEAL_RELET_APPLY share RentApprovalActivity.
     */
    void setSendListener() {
        adapter.setListener(new AdapterListener() {
            @Override
            public void onClick(int i) {
                if (listData.get(i).getBusinessKey().equals("ASSET_DELETE")) {//我发起的
                    toActivity(i, DeleteApprovalActivity.class, null, listData);

                }
                if (listData.get(i).getBusinessKey().equals("RECORD_IN")) {
                    toActivity(i, EntryApprovalActivity.class, null, listData);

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
                if (listData.get(i).getBusinessKey().equals("DEAL_RENTAL_APPLY") || listData.get(i).getBusinessKey().equals("DEAL_RELET_APPLY")) {
                    toActivity(i, RentApprovalActivity.class, null, listData);

                }
                if (listData.get(i).getBusinessKey().equals("DEAL_CANCEL_CONTRACT")) {
                    toActivity(i, CancleRentApprovalActivity.class, null, listData);

                }
                if (listData.get(i).getBusinessKey().equals("ANNOUNCE_IN")) {
                    toActivity(i, AnnounceInActivity.class, null, listData);

                }
                if (listData.get(i).getBusinessKey().equals("DEL_PAYMENT")) {
                    toActivity(i, DelPaymentActivity.class, null, listData);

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
                    toActivity(i, DelContractApprovalActivity.class, null, listData);

                }
            }
        });
    }

    /**
     * Same key-to-activity table as setSendListener, applied to received tasks and started through
     * toRevieceActivity. A new businessKey has to be added to both tables to open from both lists.
     */
    void setReciverLisenter() {
        adapterReciver.setListener(new AdapterListener() {
            @Override
            public void onClick(int i) {
                if (listDataReciver.get(i).getBusinessKey().equals("ASSET_DELETE")) {//我接收的
                    toRevieceActivity(listDataReciver, i, DeleteApprovalActivity.class);
                }
                if (listDataReciver.get(i).getBusinessKey().equals("RECORD_IN")) {
                    toRevieceActivity(listDataReciver, i, EntryApprovalActivity.class);

                }
                if (listDataReciver.get(i).getBusinessKey().equals("ASSET_CREATE")) {
                    toRevieceActivity(listDataReciver, i, InputApprovalActivity.class);

                }
                if (listDataReciver.get(i).getBusinessKey().equals("TRANSFER")) {
                    toRevieceActivity(listDataReciver, i, TransferApprovalActivity.class);

                }
                if (listDataReciver.get(i).getBusinessKey().equals("RECORD_OUT")) {
                    toRevieceActivity(listDataReciver, i, OutOfAccountActivity.class);

                }
                if (listDataReciver.get(i).getBusinessKey().equals("DEAL_TO_CANT_RENT")) {
                    toRevieceActivity(listDataReciver, i, MakeItUnrentableApprovalActivity.class);

                }
                if (listDataReciver.get(i).getBusinessKey().equals("DEAL_TO_CAN_RENT")) {
                    toRevieceActivity(listDataReciver, i, MakeItRentableApprovalActivity.class);

                }
                if (listDataReciver.get(i).getBusinessKey().equals("PAUSE_RENT")) {
                    toRevieceActivity(listDataReciver, i, PauseRentActivity.class);

                }
                if (listDataReciver.get(i).getBusinessKey().equals("RESTORE_RENT")) {
                    toRevieceActivity(listDataReciver, i, RestoreRentApprovalActivity.class);

                }
                if (listDataReciver.get(i).getBusinessKey().equals("DEAL_COMBINE")) {
                    toRevieceActivity(listDataReciver, i, SharingApprovalActivity.class);

                }
                if (listDataReciver.get(i).getBusinessKey().equals("DEAL_RENTAL_APPLY") || listDataReciver.get(i).getBusinessKey().equals("DEAL_RELET_APPLY")) {
                    toRevieceActivity(listDataReciver, i, RentApprovalActivity.class);

                }
                if (listDataReciver.get(i).getBusinessKey().equals("DEAL_CANCEL_CONTRACT")) {
                    toRevieceActivity(listDataReciver, i, CancleRentApprovalActivity.class);

                }
                if (listDataReciver.get(i).getBusinessKey().equals("ANNOUNCE_IN")) {
                    toRevieceActivity(listDataReciver, i, AnnounceInActivity.class);

                }
                if (listDataReciver.get(i).getBusinessKey().equals("DEL_PAYMENT")) {
                    toRevieceActivity(listDataReciver, i, DelPaymentActivity.class);

                }
                if (listDataReciver.get(i).getBusinessKey().equals("DEAL_CONTRACT_UPDATE")) {
                    toRevieceActivity(listDataReciver, i, EditContractActivity.class);

                }
                if (listDataReciver.get(i).getBusinessKey().equals("ASSET_UPDATE")) {
                    toRevieceActivity(listDataReciver, i, EditAssetApprovalActivity.class);

                }
                if (listDataReciver.get(i).getBusinessKey().equals("RENT_FIX")) {
                    toRevieceActivity(listDataReciver, i, ApplyFixApprovalActivity.class);

                }
                if (listDataReciver.get(i).getBusinessKey().equals("MARKE_RENT_RELET")) {
                    toRevieceActivity(listDataReciver, i, GFZJRenewalActivity.class);

                }
                if (listDataReciver.get(i).getBusinessKey().equals("MARKE_RENT_SURRENDER")) {
                    toRevieceActivity(listDataReciver, i, GFZJRefuseRentActivity.class);

                }
                if (listDataReciver.get(i).getBusinessKey().equals("EVALUATE_IN")) {
                    toRevieceActivity(listDataReciver, i, EvaluateInActivity.class);

                }
                if (listDataReciver.get(i).getBusinessKey().equals("PLEDGE_IN")) {
                    toRevieceActivity(listDataReciver, i, PledgeInActivity.class);

                }
                if (listDataReciver.get(i).getBusinessKey().equals("FINANCE_IN")) {
                    toRevieceActivity(listDataReciver, i, FinanceInActivity.class);

                }
                if (listDataReciver.get(i).getBusinessKey().equals("PUBLIC_RENTAL_APPLY")) {
                    toRevieceActivity(listDataReciver, i, PublicRentalApplyActivity.class);

                }
                if (listDataReciver.get(i).getBusinessKey().equals("PUBLIC_CANCEL_CONTRACT")) {
                    toRevieceActivity(listDataReciver, i, PublicCancleContractActivity.class);

                }
                if (listDataReciver.get(i).getBusinessKey().equals("DEAL_SPLIT")) {
                    toRevieceActivity(listDataReciver, i, DealSplitapprovalActivity.class);

                }
                if (listDataReciver.get(i).getBusinessKey().equals("ASSET_SPLIT")) {
                    toRevieceActivity(listDataReciver, i, AssetSplitActivity.class);

                }
                if (listDataReciver.get(i).getBusinessKey().equals("DEL_CONTRACT")) {
                    toRevieceActivity(listDataReciver, i, DelContractApprovalActivity.class);

                }
            }

        });
    }

    /**
     * Builds the same extras and approvalType rule as toActivity, reading them from a
     * received-task record. This lets the shared approval activities read either kind of record by
     * the same extra names.
     */
    void toRevieceActivity(List<TaskReciverBean.Record> listDataReciver, int i, Class<?> className) {
        Intent intent = new Intent(getActivity(), className);
        intent.putExtra("processInstanceId", listDataReciver.get(i).getProcessInstanceId());
        intent.putExtra("approvalTitle", listDataReciver.get(i).getName());
        intent.putExtra("approvalSponsor", listDataReciver.get(i).getStartUser());
        intent.putExtra("LaunchDate", listDataReciver.get(i).getStartTime());
        intent.putExtra("businessKey", listDataReciver.get(i).getBusinessKey());
        intent.putExtra("endType", listDataReciver.get(i).getEndType());
        if (statu == 1) {
            intent.putExtra("approvalType", getString(R.string.approvaling));
        }
        if (statu == 2) {
            // Same locale-dependent comparison with the agree string resource as in toActivity. A
            // mismatch in either text sends the refuse label.
            if (listDataReciver.get(i).getEndType().equals(getString(R.string.agree))) {
                intent.putExtra("approvalType", getString(R.string.pass_approval));
            } else {
                intent.putExtra("approvalType", getString(R.string.refuse_approval));
            }
        }
        startActivityForResult(intent, 5);

    }

    /**
     * Public restart of paging for callers outside the fragment. It clears both lists and asks for
     * page 1, and the response redraws through showTasks or showReceiverTasks. It reads the user
     * id directly, so it expects a logged-in user. It does not touch the refresh layout's spinner
     * or no-more-data state.
     */
    public void Refresh() {
        listData.clear();
        listDataReciver.clear();
        current = 1;
        present.getTskList(GFGJApplication.INSTANCE.getUser_2().getUserId(),statu,type,current);
    }
}
