/*
 * Lists approval tasks copied to the current user, page by page, and opens the matching approval
 * screen when a row is tapped. init builds the list and adapter, creates a CopyToMePresentImp
 * bound to this view, and asks it for page current with 10 rows. The presenter answers through
 * showTask, which appends the rows and advances current. Load-more asks for the next page, and
 * pull-to-refresh restarts at page 1, both for the user id from
 * GFGJApplication.INSTANCE.getUser_2(). A tap maps the row's business key to an approval activity
 * and starts it with the row's details as extras.
 */
package com.elnofen.asset.ui.acitivity.work;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.elnofen.asset.GFGJApplication;
import com.elnofen.asset.R;
import com.elnofen.asset.adapter.TaskReciverAdapter;
import com.elnofen.asset.base.DefaultTitleAndBackActivity;
import com.elnofen.asset.entity.TaskReciverBean;
import com.elnofen.asset.listener.AdapterListener;
import com.elnofen.asset.present.CopyToMePresent;
import com.elnofen.asset.present.impl.CopyToMePresentImp;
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
import com.elnofen.asset.view.CopyToMeView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @function：抄送我的
 *
 */
public class CopyToMineActivity extends DefaultTitleAndBackActivity implements CopyToMeView {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.rl)
    SmartRefreshLayout rl;
    /**
     * Created in init; every list request goes through it.
     */
    CopyToMePresent present;
    /**
     * Backing list shared with the adapter: showTask appends to it, and tap handling reads rows
     * from it by position.
     */
    List<TaskReciverBean.Record> listDataReciver;
    TaskReciverAdapter adapterReciver;
    /**
     * Next page number to request, starting at 1; showTask raises it by one after every response.
     */
    int current = 1;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_copy_to_mine;
    }

    @Override
    protected void init() {
        listDataReciver = new ArrayList<>();
        // The adapter must exist before setReciverLisenter, which attaches its click listener to
        // it.
        adapterReciver = new TaskReciverAdapter(this, listDataReciver);
        rv.setAdapter(adapterReciver);
        setReciverLisenter();
        rv.setLayoutManager(new LinearLayoutManager(this));
        // The presenter gets this activity as its CopyToMeView, so results come back through
        // showTask.
        present = new CopyToMePresentImp(this);
        // The first page is fetched only when a user with a user id is present; otherwise no
        // request is made here and the list starts empty.
        if(GFGJApplication.INSTANCE.getUser_2() != null && GFGJApplication.INSTANCE.getUser_2().getUserId() != null){
            present.getList(current, 10, GFGJApplication.INSTANCE.getUser_2().getUserId());
        }
        rl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Requests page current, so after the first page has arrived current is 2 and the
                // first load-more asks for page 2.
                present.getList(current, 10, GFGJApplication.INSTANCE.getUser_2().getUserId());
            }
        });
        rl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clears any no-more-data mark left by finishLoadMoreWithNoMoreData, so load-more
                // works again after refreshing; the adapter is then emptied and paging restarts.
                rl.resetNoMoreData();
                adapterReciver.clear();
                current = 1;
                // Once this page-1 response arrives, showTask moves current back to 2.
                present.getList(current, 10, GFGJApplication.INSTANCE.getUser_2().getUserId());
            }
        });
    }

    /**
     * Installs the row-tap handler that picks the approval screen.
     */
    void setReciverLisenter() {
        adapterReciver.setListener(new AdapterListener() {
            @Override
            public void onClick(int position) {
                // Each key check is a separate if on distinct literals, so at most one activity
                // starts per tap, and a key not listed here opens nothing. For example, a row with
                // key "TRANSFER" reaches only the TransferApprovalActivity branch.
                if (listDataReciver.get(position).getBusinessKey().equals("ASSET_DELETE")) {
                    toRevieceActivity(listDataReciver, position, DeleteApprovalActivity.class);
                }

                if (listDataReciver.get(position).getBusinessKey().equals("RECORD_IN")) {
                    toRevieceActivity(listDataReciver, position, EntryApprovalActivity.class);
                }

                if (listDataReciver.get(position).getBusinessKey().equals("ASSET_CREATE")) {
                    toRevieceActivity(listDataReciver, position, InputApprovalActivity.class);
                }

                if (listDataReciver.get(position).getBusinessKey().equals("TRANSFER")) {
                    toRevieceActivity(listDataReciver, position, TransferApprovalActivity.class);
                }

                if (listDataReciver.get(position).getBusinessKey().equals("RECORD_OUT")) {
                    toRevieceActivity(listDataReciver, position, OutOfAccountActivity.class);
                }

                if (listDataReciver.get(position).getBusinessKey().equals("DEAL_TO_CANT_RENT")) {
                    toRevieceActivity(listDataReciver, position, MakeItUnrentableApprovalActivity.class);
                }

                if (listDataReciver.get(position).getBusinessKey().equals("DEAL_TO_CAN_RENT")) {
                    toRevieceActivity(listDataReciver, position, MakeItRentableApprovalActivity.class);
                }

                if (listDataReciver.get(position).getBusinessKey().equals("PAUSE_RENT")) {
                    toRevieceActivity(listDataReciver, position, PauseRentActivity.class);
                }

                if (listDataReciver.get(position).getBusinessKey().equals("RESTORE_RENT")) {
                    toRevieceActivity(listDataReciver, position, RestoreRentApprovalActivity.class);
                }

                if (listDataReciver.get(position).getBusinessKey().equals("DEAL_COMBINE")) {
                    toRevieceActivity(listDataReciver, position, SharingApprovalActivity.class);
                }

                // Rental apply and relet apply share one approval screen.
                if (listDataReciver.get(position).getBusinessKey().equals("DEAL_RENTAL_APPLY") || listDataReciver.get(position).getBusinessKey().equals("DEAL_RELET_APPLY")) {
                    toRevieceActivity(listDataReciver, position, RentApprovalActivity.class);
                }

                if (listDataReciver.get(position).getBusinessKey().equals("DEAL_CANCEL_CONTRACT")) {
                    toRevieceActivity(listDataReciver, position, CancleRentApprovalActivity.class);
                }
                if (listDataReciver.get(position).getBusinessKey().equals("ANNOUNCE_IN")) {
                    toRevieceActivity(listDataReciver, position, AnnounceInActivity.class);
                }
                if (listDataReciver.get(position).getBusinessKey().equals("DEL_PAYMENT")) {
                    toRevieceActivity(listDataReciver, position, DelPaymentActivity.class);
                }
                if (listDataReciver.get(position).getBusinessKey().equals("DEAL_CONTRACT_UPDATE")) {
                    toRevieceActivity(listDataReciver, position, EditContractActivity.class);
                }
                if (listDataReciver.get(position).getBusinessKey().equals("ASSET_UPDATE")) {
                    toRevieceActivity(listDataReciver, position, EditAssetApprovalActivity.class);
                }
                if (listDataReciver.get(position).getBusinessKey().equals("RENT_FIX")) {
                    toRevieceActivity(listDataReciver, position, ApplyFixApprovalActivity.class);
                }
                if (listDataReciver.get(position).getBusinessKey().equals("MARKE_RENT_RELET")) {
                    toRevieceActivity(listDataReciver, position, GFZJRenewalActivity.class);
                }
                if (listDataReciver.get(position).getBusinessKey().equals("MARKE_RENT_SURRENDER")) {
                    toRevieceActivity(listDataReciver, position, GFZJRefuseRentActivity.class);
                }
                if (listDataReciver.get(position).getBusinessKey().equals("EVALUATE_IN")) {
                    toRevieceActivity(listDataReciver, position, EvaluateInActivity.class);
                }
                if (listDataReciver.get(position).getBusinessKey().equals("PLEDGE_IN")) {
                    toRevieceActivity(listDataReciver, position, PledgeInActivity.class);
                }
                if (listDataReciver.get(position).getBusinessKey().equals("FINANCE_IN")) {
                    toRevieceActivity(listDataReciver, position, FinanceInActivity.class);
                }
                if (listDataReciver.get(position).getBusinessKey().equals("PUBLIC_RENTAL_APPLY")) {
                    toRevieceActivity(listDataReciver, position, PublicRentalApplyActivity.class);
                }

                if (listDataReciver.get(position).getBusinessKey().equals("PUBLIC_CANCEL_CONTRACT")) {
                    toRevieceActivity(listDataReciver, position, PublicCancleContractActivity.class);
                }
                if (listDataReciver.get(position).getBusinessKey().equals("DEAL_SPLIT")) {
                    toRevieceActivity(listDataReciver, position, DealSplitapprovalActivity.class);
                }
                if (listDataReciver.get(position).getBusinessKey().equals("ASSET_SPLIT")) {
                    toRevieceActivity(listDataReciver, position, AssetSplitActivity.class);
                }
                if (listDataReciver.get(position).getBusinessKey().equals("DEL_CONTRACT")) {
                    toRevieceActivity(listDataReciver, position, DelContractApprovalActivity.class);
                }
            }
        });
    }

    /**
     * Builds the intent from row i: the process instance id, name as title, starter as sponsor,
     * start time, business key and end type are copied as extras under fixed key names.
     */
    void toRevieceActivity(List<TaskReciverBean.Record> list, int i, Class<?> clazz) {
        Intent intent = new Intent(this, clazz);
        intent.putExtra("processInstanceId", list.get(i).getProcessInstanceId());
        intent.putExtra("approvalTitle", list.get(i).getName());
        intent.putExtra("approvalSponsor", list.get(i).getStartUser());
        intent.putExtra("LaunchDate", list.get(i).getStartTime());
        intent.putExtra("businessKey", list.get(i).getBusinessKey());
        intent.putExtra("endType", list.get(i).getEndType());
        // The end type is compared with the localized R.string.agree text, so it matches only when
        // the value equals that string in the current language. A match sends the pass_approval
        // text as approvalType, and anything else sends refuse_approval.
        if (list.get(i).getEndType().equals(getString(R.string.agree))) {
            intent.putExtra("approvalType", getString(R.string.pass_approval));
        } else {
            intent.putExtra("approvalType", getString(R.string.refuse_approval));
        }

        // Started with request code 5.
        startActivityForResult(intent, 5);
    }

    /**
     * Called by the presenter with one page of rows; the page counter advances even when the page
     * is empty.
     */
    @Override
    public void showTask(List<TaskReciverBean.Record> data) {
        current++;
        // An open refresh spinner is closed whatever the result.
        if (rl.isRefreshing()) {
            rl.finishRefresh();
        }
        // A non-empty page is appended and an open load-more finishes normally. A null or empty
        // page during load-more marks the list complete, which blocks further load-more until a
        // refresh resets it. An empty first page or refresh sets no such mark.
        if (data != null && data.size() > 0) {
            listDataReciver.addAll(data);
            if (rl.isLoading()) {
                rl.finishLoadMore();
            }
        } else {
            if (rl.isLoading()) {
                rl.finishLoadMoreWithNoMoreData();
            }
        }
        // Redraws the whole list for every response.
        adapterReciver.notifyDataSetChanged();
    }
}
