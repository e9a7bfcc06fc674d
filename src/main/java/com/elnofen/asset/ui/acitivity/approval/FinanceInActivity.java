/*
 * Shows the fields of a financing approval step inside the shared approval screen. init inflates
 * this step's layout into the inherited llContent container, looks up its views and wires the
 * asset row to open ApprovalListActivity for the current process instance.
 * showApprovalFinanceInData fills the asset count, passes the text fields through setViewData and
 * the financing amount through setViewDataDouble. The amount is formatted with
 * NumFormatUnit.afterPoint2 and gets the R.string.yuan suffix, and missing values show as "-".
 */
package com.elnofen.asset.ui.acitivity.approval;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elnofen.asset.R;
import com.elnofen.asset.base.ApprovalActivity;
import com.elnofen.asset.entity.process.ApprovalFinanceInData;
import com.elnofen.asset.util.NumFormatUnit;

/**
 * 融资金额
 */

public class FinanceInActivity extends ApprovalActivity {

    TextView tvAssetNum;
    TextView tvFinanceInDate;
    TextView tvFinanceInTotalMoney;
    TextView tvFinanceInUse;
    TextView tvCreditor;
    TextView tvDebtor;
    TextView tvFinanceInContactNo;
    TextView tvAboutOther;
    LinearLayout llAsset;

    @Override
    protected void init() {
        super.init();
        // The views are looked up only after this layout is added to llContent, so the lookups
        // search the inflated views.
        llContent.addView(LayoutInflater.from(this).inflate(R.layout.activity_finance_in,null));
        tvAssetNum = (TextView) findViewById(R.id.tv_asset_num);
        tvFinanceInDate = (TextView) findViewById(R.id.tv_finance_in_date);
        tvFinanceInTotalMoney = (TextView) findViewById(R.id.tv_finance_in_total_money);
        tvFinanceInUse = (TextView) findViewById(R.id.tv_finance_in_use);
        tvCreditor = (TextView) findViewById(R.id.tv_creditor);
        tvDebtor = (TextView) findViewById(R.id.tv_debtor);
        tvFinanceInContactNo = (TextView) findViewById(R.id.tv_finance_in_contact_no);
        tvAboutOther = (TextView) findViewById(R.id.tv_about_other);
        llAsset = (LinearLayout) findViewById(R.id.ll_asset);

        llAsset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicks do nothing without a processInstanceId in the launching intent. The id is
                // forwarded with the resolved R.string.financing_amount text as approval_id.
                if(intentReciver.getStringExtra("processInstanceId")!=null){
                    Intent intent = new Intent(FinanceInActivity.this,ApprovalListActivity.class);
                    intent.putExtra("approval_id",getString(R.string.financing_amount));
                    intent.putExtra("processInstanceId",intentReciver.getStringExtra("processInstanceId"));
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void showApprovalFinanceInData(ApprovalFinanceInData approvalFinanceInData) {
        // A null data object leaves every view as the layout defines it.
        if(approvalFinanceInData.getProcessData().getData()!=null){
            ApprovalFinanceInData.ProcessDataBean.DataBean data = approvalFinanceInData.getProcessData().getData();

            if(approvalFinanceInData.getProcessData().getData().getAssets()!=null){
                // The count is the asset list size plus R.string.place, so 2 assets give "2" and
                // that text. A null list gives "0" with the suffix instead of "-".
                tvAssetNum.setText(approvalFinanceInData.getProcessData().getData().getAssets().size()+""+getString(R.string.place));
            }else{
                tvAssetNum.setText("0"+""+getString(R.string.place));
            }
            setViewData(data.getFinanceDate(),tvFinanceInDate,null);
            setViewData(data.getPurpose(),tvFinanceInUse,null);
            setViewData(data.getCreditor(),tvCreditor,null);
            setViewData(data.getDebtor(),tvDebtor,null);
            setViewData(data.getContactNo(),tvFinanceInContactNo,null);
            setViewData(data.getRemark(),tvAboutOther,null);
            // Only the amount gets a unit suffix. The text fields pass null and appear unchanged.
            setViewDataDouble(data.getFinanceValue(),tvFinanceInTotalMoney,getString(R.string.yuan));
        }
    }

    /**
     * Null or empty text becomes "-". Otherwise s is appended when it is non-null.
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
     * Unlike the text helper, a present value is converted with NumFormatUnit.afterPoint2 before s
     * is appended. Only null becomes "-", so zero is still formatted.
     */
    void setViewDataDouble(Double value,TextView textView,String s){
        if(value==null){
            textView.setText("-");
        }else{
            if(s!=null){
                textView.setText(NumFormatUnit.afterPoint2(value)+s);
            }else{
                textView.setText(NumFormatUnit.afterPoint2(value));
            }
        }
    }


}
