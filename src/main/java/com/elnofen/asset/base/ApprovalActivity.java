/*
 * Drives the common approval detail screen. init reads the launching Intent's extras into the
 * header, prepares an empty progress list and, for a pending task, shows the decision bar;
 * onPostCreate then asks ApprovalDetailPresentImp for the form data and the progress timeline.
 * Replies come back through the ApprovalDetailView callbacks: showProgress fills the timeline and
 * success closes the screen with a result. The show*Data methods are empty here, so each subclass
 * overrides only the one its form type uses. All three decision buttons send the same
 * ApprovalRequsetData, built from the extras and the typed advice.
 */
package com.elnofen.asset.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elnofen.asset.R;
import com.elnofen.asset.adapter.approval.ApprovalProgressAdapter;
import com.elnofen.asset.entity.ApprovalProgressBean;
import com.elnofen.asset.entity.process.ApprovaMakeItUnrentableData;
import com.elnofen.asset.entity.process.ApprovaRentData;
import com.elnofen.asset.entity.process.ApprovaSharingData;
import com.elnofen.asset.entity.process.ApprovaTransferData;
import com.elnofen.asset.entity.process.ApprovalAnnounceData;
import com.elnofen.asset.entity.process.ApprovalAppryFixData;
import com.elnofen.asset.entity.process.ApprovalAssetSplitData;
import com.elnofen.asset.entity.process.ApprovalDealSplitData;
import com.elnofen.asset.entity.process.ApprovalDelPaymentData;
import com.elnofen.asset.entity.process.ApprovalEditContractData;
import com.elnofen.asset.entity.process.ApprovalEntryData;
import com.elnofen.asset.entity.process.ApprovalEvaluateInData;
import com.elnofen.asset.entity.process.ApprovalFinanceInData;
import com.elnofen.asset.entity.process.ApprovalGFZJRefuseRentData;
import com.elnofen.asset.entity.process.ApprovalGFZJRenewalData;
import com.elnofen.asset.entity.process.ApprovalInputData;
import com.elnofen.asset.entity.process.ApprovalPledgeInInData;
import com.elnofen.asset.entity.process.ApprovalPublicRentalData;
import com.elnofen.asset.entity.process.ApprovalRequsetData;
import com.elnofen.asset.entity.process.CancleRentData;
import com.elnofen.asset.entity.process.DelContractData;
import com.elnofen.asset.entity.process.ProcessDeleteData;
import com.elnofen.asset.present.impl.ApprovalDetailPresentImp;
import com.elnofen.asset.util.ToastUtil;
import com.elnofen.asset.view.ApprovalDetailView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared approval detail screen: header (title, sponsor, date, status), the subclass's content in
 * llContent, the progress timeline and, for a pending task, the agree / disagree / reject bar.
 * Each subclass adds its layout in init() after super.init() and overrides its show*Data callback.
 * Extras: processInstanceId, approvalTitle, approvalSponsor, LaunchDate, businessKey, approvalType,
 * endType, approvalTaskId (pending list only).
 */
public class ApprovalActivity extends BaseActivity implements ApprovalDetailView {

    /**
     * Container that subclasses fill with their own form views; it is found in init, so it exists
     * only after super.init() has run.
     */
    protected LinearLayout llContent;
    protected TextView tvSponsor;
    /**
     * The Intent that started the screen. It is read in init and again each time a decision is
     * sent.
     */
    protected Intent intentReciver;

    TextView tvTitle;
    TextView tvLaunchDate;
    TextView tvApprovalType;
    RecyclerView rvProgress;
    LinearLayout llBottom;
    EditText etAdvice;

    /**
     * Backing list shared with progressAdapter. showProgress changes it in place, so it must
     * remain the same instance the adapter was given.
     */
    List<ApprovalProgressBean> progressList;
    ApprovalProgressAdapter progressAdapter;
    ApprovalDetailPresentImp present;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_approval;
    }

    @Override
    protected void init() {
        // Read first because the header text, the bar's visibility and every later request all use
        // its extras.
        intentReciver = getIntent();
        llContent = findViewById(R.id.ll_content);
        tvSponsor = findViewById(R.id.tv_sponsor);
        tvTitle = findViewById(R.id.tv_title);
        tvLaunchDate = findViewById(R.id.tv_launch_date);
        tvApprovalType = findViewById(R.id.tv_approval_type);
        rvProgress = findViewById(R.id.rv_progress);
        llBottom = findViewById(R.id.ll_bottom);
        etAdvice = findViewById(R.id.et_advice);

        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // A missing extra gives null, which TextView.setText shows as empty text.
        tvTitle.setText(intentReciver.getStringExtra("approvalTitle"));
        tvSponsor.setText(intentReciver.getStringExtra("approvalSponsor"));
        tvLaunchDate.setText(intentReciver.getStringExtra("LaunchDate"));
        tvApprovalType.setText(intentReciver.getStringExtra("approvalType"));

        progressList = new ArrayList<>();
        progressAdapter = new ApprovalProgressAdapter(this, progressList);
        rvProgress.setAdapter(progressAdapter);
        rvProgress.setLayoutManager(new LinearLayoutManager(this));
        // Turns off nested scrolling for the timeline, so it does not scroll on its own inside a
        // scrolling parent.
        rvProgress.setNestedScrollingEnabled(false);

        // Only a pending task of the current user can be decided here.
        if (getString(R.string.wait_approval).equals(intentReciver.getStringExtra("approvalType"))
                && intentReciver.getStringExtra("approvalTaskId") != null) {
            // The bar needs both the pending status text and a task id. An item opened without
            // approvalTaskId stays read-only even if its status matches.
            llBottom.setVisibility(View.VISIBLE);
        } else {
            llBottom.setVisibility(View.GONE);
        }
        // The three buttons read present only when clicked, and by then init has finished and
        // present has been assigned below.
        findViewById(R.id.tv_agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                present.agree(getRequestData());
            }
        });
        findViewById(R.id.tv_refuse).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                present.refuse(getRequestData());
            }
        });
        findViewById(R.id.tv_return).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                present.returnToLast(getRequestData());
            }
        });

        // Created last. This works because the listeners above use present only on a later tap.
        present = new ApprovalDetailPresentImp(this);
    }

    /**
     * Loads after the whole init() chain, so the subclass views exist when its callback arrives.
     */
    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        // super runs BaseActivity.onPostCreate, which calls the init() chain that creates present,
        // so the two loads must come after this line.
        super.onPostCreate(savedInstanceState);
        // Both loads are keyed on processInstanceId, and the form data also needs businessKey.
        // Results return to this view through the ApprovalDetailView callbacks.
        present.getData(intentReciver.getStringExtra("processInstanceId"), intentReciver.getStringExtra("businessKey"));
        present.getProgress(intentReciver.getStringExtra("processInstanceId"));
    }

    /**
     * Builds the request shared by agree, refuse and return: task id and instance id from the
     * extras plus the advice text. The advice is "" rather than null when nothing was typed.
     */
    ApprovalRequsetData getRequestData() {
        ApprovalRequsetData data = new ApprovalRequsetData();
        data.setTaskId(intentReciver.getStringExtra("approvalTaskId"));
        data.setProcessInstanceId(intentReciver.getStringExtra("processInstanceId"));
        data.setComment(etAdvice.getText().toString());
        return data;
    }

    @Override
    public void showProgress(List<ApprovalProgressBean> approvalProgresses) {
        // Cleared first so a reload replaces the timeline instead of appending to it; a null reply
        // leaves it empty.
        progressList.clear();
        if (approvalProgresses != null) {
            progressList.addAll(approvalProgresses);
        }
        progressAdapter.notifyDataSetChanged();
    }

    /**
     * A decision was sent: the list that started this screen reloads on result 5 + "refresh".
     */
    @Override
    public void success() {
        ToastUtil.getInstance(this).showShortToast(getString(R.string.commit_success));
        Intent intent = new Intent();
        intent.putExtra("refresh", "refresh");
        // setResult comes before finish so the result reaches the launching screen when this one
        // closes.
        setResult(5, intent);
        finish();
    }

    /**
     * Every show*Data callback from here down is a no-op, so a subclass overrides only the one for
     * its form type.
     */
    @Override
    public void showInputApprovalData(ApprovalInputData approvalData) {
    }

    @Override
    public void showentryApprovalData(ApprovalEntryData approvalData) {
    }

    @Override
    public void showgetApprovalAppryFixData(ApprovalAppryFixData approvalData) {
    }

    @Override
    public void showApprovalAnnounceData(ApprovalAnnounceData approvalData) {
    }

    @Override
    public void showApprovaMakeItUnrentableData(ApprovaMakeItUnrentableData approvalData) {
    }

    @Override
    public void showApprovaRentData(ApprovaRentData approvalData) {
    }

    @Override
    public void showApprovaTransferData(ApprovaTransferData approvalData) {
    }

    @Override
    public void showApprovaSharingData(ApprovaSharingData approvalData) {
    }

    @Override
    public void showApprovalGFZJRenewalData(ApprovalGFZJRenewalData approvalData) {
    }

    @Override
    public void showApprovalGFZJRefuseRentData(ApprovalGFZJRefuseRentData approvalData) {
    }

    @Override
    public void showApprovalPublicRentalData(ApprovalPublicRentalData approvalData) {
    }

    @Override
    public void showApprovalFinanceInData(ApprovalFinanceInData approvalData) {
    }

    @Override
    public void showApprovalEvaluateInData(ApprovalEvaluateInData approvalData) {
    }

    @Override
    public void showApprovalDealSplitData(ApprovalDealSplitData approvalData) {
    }

    @Override
    public void showApprovalAssetSplitData(ApprovalAssetSplitData approvalData) {
    }

    @Override
    public void showApprovalDelPaymentData(ApprovalDelPaymentData approvalData) {
    }

    @Override
    public void showApprovalEditContractData(ApprovalEditContractData approvalData) {
    }

    @Override
    public void showApprovaDelContractData(DelContractData approvalData) {
    }

    @Override
    public void showCancleRentData(CancleRentData approvalData) {
    }

    @Override
    public void showApprovalPledgeInInData(ApprovalPledgeInInData approvalData) {
    }

    @Override
    public void showDeleteApprovalData(ProcessDeleteData approvalData) {
    }

    /**
     * Also a no-op; unlike the others it receives a plain list of strings instead of a data
     * entity.
     */
    @Override
    public void showApprovaRestoreRentData(List<String> strings) {
    }
}
