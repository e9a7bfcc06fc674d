/*
 * Shows one fix application in detail. init creates the presenter and asks it for the record named
 * by the "FixId" extra. showData, the DealDatailView callback, fills the labels, the title, the
 * status colour and the confirmed-money row. The same FixId is passed on to FixAssetListActivity
 * when the detail link is tapped.
 */
package com.elnofen.asset.ui.acitivity.home;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elnofen.asset.R;
import com.elnofen.asset.base.DefaultTitleAndBackActivity;
import com.elnofen.asset.entity.FixApplyDetail;
import com.elnofen.asset.present.DealDetailPresent;
import com.elnofen.asset.present.impl.DealDetailPresentImpl;
import com.elnofen.asset.view.DealDatailView;

/**
 * Read-only detail of one fix application, looked up by the "FixId" extra.
 */
public class DealDeatailActivity extends DefaultTitleAndBackActivity implements DealDatailView {
    @BindView(R.id.tv_project)
    TextView tvProject;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_confirm_money)
    TextView tvConfirmmoney;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_period)
    TextView tvPeriod;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_applicant)
    TextView tvApplicant;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_fix_unit)
    TextView tvFixUint;
    @BindView(R.id.ll_confirm_money)
    LinearLayout llConfirmMoney;
    @BindView(R.id.tv_num)
    TextView tvNum;

    /**
     * Created in init with this activity as its view. showData is this activity's DealDatailView
     * callback for the loaded record.
     */
    DealDetailPresent present;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_deal_deatail;
    }

    @Override
    protected void init() {
        present = new DealDetailPresentImpl(this);
        // If the extra is absent, -1 is passed to getData unchanged.
        present.getData(getIntent().getLongExtra("FixId", -1));
    }

    @Override
    public void showData(FixApplyDetail data) {
        // A null or empty value shows "-". Money, area and period get their unit appended.
        setText(tvMoney, data.getApplyMoney(), getString(R.string.yuan));
        setText(tvArea, data.getArea(), getString(R.string.square_meter));
        setText(tvFixUint, data.getBuildCompany(), "");
        setText(tvConfirmmoney, data.getConfirmMoney(), getString(R.string.yuan));
        setText(tvPeriod, data.getPeriod(), getString(R.string.month));
        setText(tvProject, data.getProject(), "");
        setText(tvRemark, data.getRemark(), "");
        setText(tvType, data.getType(), "");
        setText(tvDate, data.getCreateDate(), "");
        setText(tvApplicant, data.getApplicant(), "");
        // The title changes only for a non-empty number. Otherwise the title from the base
        // activity stays.
        if (data.getNo() != null && !data.getNo().isEmpty()) {
            tvTitle.setText(getString(R.string.fix_list, data.getNo()));
        }
        // Status 1 is in progress (no confirmed money yet), 2 finished.
        switch (data.getStatus()) {
            case 1:
                tvStatus.setText(getString(R.string.doing));
                tvStatus.setTextColor(getResources().getColor(R.color.yellowTheme));
                // Hides the whole confirmed-money row, not only its value.
                llConfirmMoney.setVisibility(View.GONE);
                break;
            case 2:
                tvStatus.setText(getString(R.string.finish));
                tvStatus.setTextColor(getResources().getColor(R.color.greenTheme));
                llConfirmMoney.setVisibility(View.VISIBLE);
                break;
        }
        // Formats fix_asset_num with getAssetCount.
        tvNum.setText(getString(R.string.fix_asset_num, data.getAssetCount()));
    }

    /**
     * For example, a value of "12" with the yuan string shows "12" followed by that unit, while
     * null or "" shows just "-", with no unit.
     */
    private void setText(TextView tv, String value, String unit) {
        if (value != null && !value.isEmpty()) {
            tv.setText(value + unit);
        } else {
            tv.setText("-");
        }
    }

    @OnClick(R.id.tv_detail)
    void onClick(View view) {
        Intent intent = new Intent(this, FixAssetListActivity.class);
        // Reads the extra again, so a missing FixId is forwarded as -1 in the same way as in init.
        intent.putExtra("FixId", getIntent().getLongExtra("FixId", -1));
        startActivity(intent);
    }
}
