/*
 * Shows one repair application, loaded by its "FixId" extra, and lets the user submit the unit,
 * period and money while it is in progress. init registers the activity as a TextWatcher on those
 * three inputs, disables commit and asks the presenter for the record. showData fills each label
 * ("-" when a value is empty), pre-fills the inputs and picks the layout by status. Commit sends
 * the record id with the three inputs. onSuccess reloads the record and sets result code 5 with a
 * "refresh" extra, without closing the screen.
 */
package com.elnofen.asset.ui.acitivity.home;

import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.elnofen.asset.R;
import com.elnofen.asset.base.DefaultTitleAndBackActivity;
import com.elnofen.asset.entity.FixApplyDetail;
import com.elnofen.asset.present.FixApplyDetailPresent;
import com.elnofen.asset.present.impl.FixApplyDetailPresentImpl;
import com.elnofen.asset.util.EditUtil;
import com.elnofen.asset.view.FixApplyDetailView;

public class FixApplyDetailActivity extends DefaultTitleAndBackActivity implements FixApplyDetailView, TextWatcher {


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
    @BindView(R.id.et_unit)
    EditText etUnit;
    @BindView(R.id.et_date)
    EditText etDate;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.ll_commit)
    RelativeLayout llCommit;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_num)
    TextView tvNum;

    FixApplyDetailPresent present;
    /**
     * The last record passed to showData. It is null until the first response arrives, which
     * blocks commit.
     */
    FixApplyDetail detail;
    @Override
    protected int setLayoutId() {
        return R.layout.activity_fix_apply_detail;
    }

    @Override
    protected void init() {


        present = new FixApplyDetailPresentImpl(this);
        // One watcher serves all three inputs, because afterTextChanged re-checks every field
        // rather than only the one that changed.
        etMoney.addTextChangedListener(this);
        etDate.addTextChangedListener(this);
        etUnit.addTextChangedListener(this);
        // Starts disabled; afterTextChanged turns it on once all three inputs hold text.
        btnCommit.setEnabled(false);

        etMoney.setFilters(new InputFilter[]{EditUtil.getFilter()});
        etDate.setFilters(new InputFilter[]{EditUtil.getFilter()});

        // FixId falls back to -1 when the intent has none.
        present.getData(getIntent().getLongExtra("FixId", -1));
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(this, getString(R.string.fix_detail));
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, getString(R.string.fix_detail));
    }

    @Override
    public void showData(FixApplyDetail data) {
        detail = data;

        // Each field shows its value, with a unit suffix for money, area and period, or "-" when
        // it is null or empty. For example, area "120" shows "120" followed by the square_meter
        // string.
        if (data.getApplyMoney() != null && !data.getApplyMoney().isEmpty()) {
            tvMoney.setText(data.getApplyMoney() + getString(R.string.yuan));
            // Pre-filling an input fires afterTextChanged. So a record with money, unit and period
            // all set leaves commit enabled without any typing.
            etMoney.setText(data.getApplyMoney());
        } else {
            tvMoney.setText("-");
        }

        if (data.getArea() != null && !data.getArea().isEmpty()) {
            tvArea.setText(data.getArea() + getString(R.string.square_meter));
        } else {
            tvArea.setText("-");
        }
        if (data.getBuildCompany() != null && !data.getBuildCompany().isEmpty()) {
            tvFixUint.setText(data.getBuildCompany());
            etUnit.setText(data.getBuildCompany());
        } else {
            tvFixUint.setText("-");
        }
        if (data.getConfirmMoney() != null && !data.getConfirmMoney().isEmpty()) {
            tvConfirmmoney.setText(data.getConfirmMoney() + getString(R.string.yuan));
        } else {
            tvConfirmmoney.setText("-");
        }
        if (data.getNo() != null && !data.getNo().isEmpty()) {
            // The title formats the record number into fix_list, or shows "-" when there is no
            // number.
            tvTitle.setText(getString(R.string.fix_list, data.getNo()));
        } else {
            tvTitle.setText("-");
        }
        if (data.getPeriod() != null && !data.getPeriod().isEmpty()) {
            tvPeriod.setText(data.getPeriod() + getString(R.string.month));
            etDate.setText(data.getPeriod());
        } else {
            tvPeriod.setText("-");
        }
        if (data.getProject() != null && !data.getProject().isEmpty()) {
            tvProject.setText(data.getProject());
        } else {
            tvProject.setText("-");
        }
        if (data.getRemark() != null && !data.getRemark().isEmpty()) {
            tvRemark.setText(data.getRemark());
        } else {
            tvRemark.setText("-");
        }
        if (data.getType() != null && !data.getType().isEmpty()) {
            tvType.setText(data.getType());
        } else {
            tvType.setText("-");
        }
        if (data.getCreateDate() != null && !data.getCreateDate().isEmpty()) {
            tvDate.setText(data.getCreateDate());
        } else {
            tvDate.setText("-");
        }
        if (data.getApplicant() != null && !data.getApplicant().isEmpty()) {
            tvApplicant.setText(data.getApplicant());
        } else {
            tvApplicant.setText("-");
        }

        // Status 1 (doing) shows the editable bottom area and commit, and hides the confirmed
        // money. Status 2 (finish) shows only the confirmed money. Any other status leaves the
        // visibility the layout gives.
        switch (data.getStatus()) {
            case 1:
                tvStatus.setText(getString(R.string.doing));
                tvStatus.setTextColor(getResources().getColor(R.color.yellowTheme));
                llBottom.setVisibility(View.VISIBLE);
                llConfirmMoney.setVisibility(View.GONE);
                llCommit.setVisibility(View.VISIBLE);
                break;
            case 2:
                tvStatus.setText(getString(R.string.finish));
                tvStatus.setTextColor(getResources().getColor(R.color.greenTheme));
                llBottom.setVisibility(View.GONE);
                llConfirmMoney.setVisibility(View.VISIBLE);
                llCommit.setVisibility(View.GONE);
                break;
        }


        // The asset count is formatted into fix_asset_num, which sits beside the tv_detail link to
        // the asset list.
        tvNum.setText(getString(R.string.fix_asset_num, data.getAssetCount()));
    }

    @Override
    public void onSuccess() {
        // Reloads the record through the presenter so the status and sections redraw. Unlike the
        // apply screen, this one stays open, and result 5 with "refresh" goes back only when it
        // closes.
        present.getData(getIntent().getLongExtra("FixId", -1));
        Intent intent = new Intent();
        intent.putExtra("refresh", "refresh");
        setResult(5, intent);
    }

    @OnClick({R.id.btn_commit, R.id.tv_detail})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_detail:
                // Opens FixAssetListActivity with the same FixId extra this screen received.
                Intent intent = new Intent(this, FixAssetListActivity.class);
                intent.putExtra("FixId", getIntent().getLongExtra("FixId", -1));
                startActivity(intent);
                break;
            case R.id.btn_commit:
                // Commit is ignored until data has arrived. The id comes from the loaded record,
                // not from the intent extra.
                if (detail != null) {
                    present.sendCommit(detail.getId(), etUnit.getText().toString(), etDate.getText().toString(), etMoney.getText().toString());
                }
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Commit is enabled only when unit, period and money are all non-empty. Clearing any one
        // of them disables it again.
        if (etDate.getText().length() > 0 && etUnit.getText().length() > 0 && etMoney.getText().length() > 0) {
            btnCommit.setEnabled(true);
        } else {
            btnCommit.setEnabled(false);
        }
    }
}
