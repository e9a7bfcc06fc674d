/*
 * Shows a pledge-in approval: the asset count, the evaluated total price, and the company, dates,
 * contract number, remark and project of the pledge. init adds the layout into llContent, binds
 * the views and wires the asset row. showApprovalPledgeInInData fills the fields once the data
 * arrives. Unlike the sibling screens, the asset row's tap does not depend on loaded data: it
 * forwards the processInstanceId from the intent held in intentReciver to ApprovalListActivity.
 */
package com.elnofen.asset.ui.acitivity.approval;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elnofen.asset.R;
import com.elnofen.asset.base.ApprovalActivity;
import com.elnofen.asset.entity.process.ApprovalPledgeInInData;
import com.elnofen.asset.util.NumFormatUnit;

public class PledgeInActivity extends ApprovalActivity {

    TextView tvAssetNum;
    TextView tvProjectEvaluateMoney;
    TextView tvEvaluateUnit;
    TextView tvEvaluateStartDate;
    TextView tvEvaluateEndDate;
    TextView tvEvaluateConstactNo;
    TextView tvEvaluateRemark;
    TextView tvEvaluateProject;
    LinearLayout llAsset;

    @Override
    protected void init() {
        super.init();
        llContent.addView(LayoutInflater.from(this).inflate(R.layout.activity_pledge_in, null));

        tvAssetNum = (TextView) findViewById(R.id.tv_asset_num);
        tvProjectEvaluateMoney = (TextView) findViewById(R.id.tv_project_evaluate_money);
        tvEvaluateUnit = (TextView) findViewById(R.id.tv_evaluate_unit);
        tvEvaluateStartDate = (TextView) findViewById(R.id.tv_evaluate_start_date);
        tvEvaluateEndDate = (TextView) findViewById(R.id.tv_evaluate_end_date);
        tvEvaluateConstactNo = (TextView) findViewById(R.id.tv_evaluate_constact_no);
        tvEvaluateRemark = (TextView) findViewById(R.id.tv_evaluate_remark);
        tvEvaluateProject = (TextView) findViewById(R.id.tv_evaluate_project);
        llAsset = (LinearLayout) findViewById(R.id.ll_asset);

        llAsset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The list screen is keyed by the process instance id from the launching intent,
                // not by asset ids, so the row works even before the data is shown.
                if (intentReciver.getStringExtra("processInstanceId") != null) {
                    Intent intent = new Intent(PledgeInActivity.this, ApprovalListActivity.class);
                    intent.putExtra("approval_id", getString(R.string.mortgage_price));
                    intent.putExtra("processInstanceId", intentReciver.getStringExtra("processInstanceId"));
                    startActivity(intent);
                }

            }
        });
    }

    @Override
    public void showApprovalPledgeInInData(ApprovalPledgeInInData data) {
        // When there is no data bean, nothing is written, not even the "-" placeholder.
        if (data.getProcessData().getData() != null) {
            ApprovalPledgeInInData.ProcessDataBean.DataBean dataBean = data.getProcessData().getData();

            // Only the number of assets is shown; the ids themselves are not kept here.
            if (data.getProcessData().getData().getAssets() != null) {
                tvAssetNum.setText(data.getProcessData().getData().getAssets().size() + getString(R.string.place));
            } else {
                tvAssetNum.setText("0" + getString(R.string.place));
            }


            // The total price is the only Double field, and it is formatted through
            // setViewDataDouble.
            setViewDataDouble(dataBean.getTotalPrices(), tvProjectEvaluateMoney, getString(R.string.yuan));
            setViewData(dataBean.getStartDate(), tvEvaluateStartDate, null);
            setViewData(dataBean.getCompany(), tvEvaluateUnit, null);
            setViewData(dataBean.getEndDate(), tvEvaluateEndDate, null);
            setViewData(dataBean.getContactNo(), tvEvaluateConstactNo, null);
            setViewData(dataBean.getPledgeRemark(), tvEvaluateRemark, null);
            setViewData(dataBean.getProject(), tvEvaluateProject, null);

        }
    }

    /**
     * Writes "-" for a null or empty string, otherwise the text followed by the unit when one is
     * given.
     */
    void setViewData(String data, TextView textView, String unit) {
        if (data == null || data.isEmpty()) {
            textView.setText("-");
        } else {
            if (unit != null) {
                textView.setText(data + unit);
            } else {
                textView.setText(data);
            }

        }
    }

    /**
     * Handles null the same way as setViewData, but first passes the number through
     * NumFormatUnit.afterPoint2 before appending the unit.
     */
    void setViewDataDouble(Double data, TextView textView, String unit) {
        if (data == null) {
            textView.setText("-");
        } else {
            if (unit != null) {
                textView.setText(NumFormatUnit.afterPoint2(data) + unit);
            } else {
                textView.setText(NumFormatUnit.afterPoint2(data));
            }
        }
    }
}
