/*
 * Shows the remark and refund from ApprovalGFZJRefuseRentData inside the shared approval screen,
 * and links out to renter and contract details. init inflates the layout and sets click handlers
 * on the renter and contract rows. showApprovalGFZJRefuseRentData stores the data bean and the
 * current user's tenantId in fields that those handlers read later. Until data arrives, bean is
 * null and both rows ignore clicks.
 */
package com.elnofen.asset.ui.acitivity.approval;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elnofen.asset.R;
import com.elnofen.asset.base.ApprovalActivity;
import com.elnofen.asset.entity.process.ApprovalGFZJRefuseRentData;

public class GFZJRefuseRentActivity extends ApprovalActivity {

    TextView tvAssetNum;
    TextView tvRefuseRentReason;
    TextView tvDepositMoneyReturn;
    LinearLayout llRenter;
    LinearLayout llConstactMsg;

    /**
     * bean is kept as a field so the click handlers can read the renter and contract ids after the
     * data has been shown.
     */
    ApprovalGFZJRefuseRentData.ProcessDataBean.DataBean bean;
    String tenantId;

    @Override
    protected void init() {
        super.init();
        llContent.addView(LayoutInflater.from(this).inflate(R.layout.activity_gfzjrefuse_rent,null));
        tvAssetNum = (TextView) findViewById(R.id.tv_asset_num);
        tvRefuseRentReason = (TextView) findViewById(R.id.tv_refuse_rent_reason);
        tvDepositMoneyReturn = (TextView) findViewById(R.id.tv_deposit_money_return);

        llRenter = (LinearLayout) findViewById(R.id.ll_renter);
        llConstactMsg = (LinearLayout) findViewById(R.id.ll_constact_msg);

        llRenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(bean!=null){
                    Intent intent = new Intent(GFZJRefuseRentActivity.this,RentMsgActivity.class);
                    // Concatenation turns the renter id into a String extra, so 42 becomes "42".
                    intent.putExtra("renterId",""+bean.getRenterId());
                    // tenantId comes from the same response as bean, so it is set whenever bean
                    // is.
                    intent.putExtra("tenantId",tenantId);
                    startActivity(intent);
                }
            }
        });

        llConstactMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(bean!=null){
                    Intent intent =new Intent(GFZJRefuseRentActivity.this,ContractActivity.class);
                    intent.putExtra("contractId",bean.getContractId());
                    startActivity(intent);
                }

            }
        });
    }

    @Override
    public void showApprovalGFZJRefuseRentData(ApprovalGFZJRefuseRentData approvalGFZJRefuseRentData) {
        if(approvalGFZJRefuseRentData.getProcessData().getData()!=null){
             bean = approvalGFZJRefuseRentData.getProcessData().getData();
             tenantId = approvalGFZJRefuseRentData.getProcessData().getCurrentUser().getTenantId();

            setViewData(bean.getRemark(),tvRefuseRentReason,null);
            // The refund string gets the R.string.yuan suffix, so "500" shows as "500" followed by
            // that text. A null or empty refund shows "-" with no suffix.
            setViewData(bean.getRefund(),tvDepositMoneyReturn,getString(R.string.yuan));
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

}
