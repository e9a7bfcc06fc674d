/*
 * Shows the fields of an evaluation-report approval step inside the shared approval screen. init
 * inflates this step's layout into the inherited llContent container, looks up its views and wires
 * the asset row to open ApprovalListActivity for the current process instance.
 * showApprovalEvaluateInData then fills the asset count and each field. It routes text through
 * setViewData and amounts through setViewDataDouble, and both show "-" for a missing value.
 */
package com.elnofen.asset.ui.acitivity.approval;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elnofen.asset.R;
import com.elnofen.asset.base.ApprovalActivity;
import com.elnofen.asset.entity.process.ApprovalEvaluateInData;

/**
 * 入账 评估报告
 */

public class EvaluateInActivity extends ApprovalActivity {

    TextView tvAssetNum;
    TextView tvEvaluateCompany;
    TextView tvEvaluateReportDate;
    TextView tvEvaluateBasicDate;
    TextView tvSumEvaluateValue;
    TextView tvAvgEvaluatePrice;
    TextView tvMarketRental;
    TextView tvEvaluateNo;
    LinearLayout llAsset;

    @Override
    protected void init() {
        super.init();
        // The view lookups below run after this addView, so they search the newly inflated layout.
        llContent.addView(LayoutInflater.from(this).inflate(R.layout.activity_evaluate_in,null));
        tvAssetNum = (TextView) findViewById(R.id.tv_asset_num);
        tvEvaluateCompany = (TextView) findViewById(R.id.tv_evaluate_company);
        tvEvaluateReportDate = (TextView) findViewById(R.id.tv_evaluate_report_date);
        tvEvaluateBasicDate = (TextView) findViewById(R.id.tv_evaluate_basic_date);
        tvSumEvaluateValue = (TextView) findViewById(R.id.tv_sum_evaluate_value);
        tvAvgEvaluatePrice = (TextView) findViewById(R.id.tv_avg_evaluate_price);
        tvMarketRental = (TextView) findViewById(R.id.tv_market_rental);
        tvEvaluateNo = (TextView) findViewById(R.id.tv_evaluate_no);
        llAsset = (LinearLayout) findViewById(R.id.ll_asset);

        llAsset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicks do nothing unless the intent that opened this screen carried a
                // processInstanceId. That id is forwarded to the list screen, with the resolved
                // R.string.evaluate text sent as approval_id.
                if(intentReciver.getStringExtra("processInstanceId")!=null){
                    Intent intent = new Intent(EvaluateInActivity.this,ApprovalListActivity.class);
                    intent.putExtra("approval_id",getString(R.string.evaluate));
                    intent.putExtra("processInstanceId",intentReciver.getStringExtra("processInstanceId"));
                    startActivity(intent);
                }
            }
        });
    }


    @Override
    public void showApprovalEvaluateInData(ApprovalEvaluateInData approvalEvaluateInData) {
        // A null data object leaves every view as the layout defines it.
        if(approvalEvaluateInData.getProcessData().getData()!=null){
            ApprovalEvaluateInData.ProcessDataBean.DataBean data = approvalEvaluateInData.getProcessData().getData();

            if(approvalEvaluateInData.getProcessData().getData().getAssets()!=null){
                // The count is the asset list size followed by R.string.place, so 3 assets give
                // "3" plus that text. A null list shows "0" with the same suffix, not "-".
                tvAssetNum.setText(approvalEvaluateInData.getProcessData().getData().getAssets().size()+""+getString(R.string.place));
            }else{
                tvAssetNum.setText("0"+""+getString(R.string.place));
            }

            setViewData(data.getEvaluateCompany(),tvEvaluateCompany,null);
            setViewData(data.getReportDate(),tvEvaluateReportDate,null);
            setViewData(data.getBasicDate(),tvEvaluateBasicDate,null);
            setViewDataDouble(data.getEvaluateValue(),tvSumEvaluateValue,null);
            setViewDataDouble(data.getEvaluatePrice(),tvAvgEvaluatePrice,null);
            setViewDataDouble(data.getMarketRental(),tvMarketRental,null);
            setViewData(data.getEvaluateNo(),tvEvaluateNo,null);
        }
    }

    /**
     * Null or empty text becomes "-". Otherwise the suffix s is appended when it is non-null, and
     * every call here passes null.
     */
    void setViewData(String value,TextView textView,String s){
        if(value==null || value.isEmpty()){
            textView.setText("-");
        }else{
            if(s!=null){
                textView.setText(value+s);
            }else{
                textView.setText(value);
            }
        }
    }

    /**
     * Concatenation uses Double.toString, so 1500 shows as "1500.0" and ten million or more
     * switches to exponent form, such as "1.0E7".
     */
    void setViewDataDouble(Double value,TextView textView,String s){
        if(value==null){
            textView.setText("-");
        }else{
            if(s!=null){
                textView.setText(value+s);
            }else{
                textView.setText(value+"");
            }
        }
    }


}
