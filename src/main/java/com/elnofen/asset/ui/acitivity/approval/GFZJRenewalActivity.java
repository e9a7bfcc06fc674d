/*
 * Shows the contract start and end dates and the rent range from ApprovalGFZJRenewalData inside
 * the shared approval screen, with links to renter and contract details. init inflates the layout
 * and sets click handlers on the renter and contract rows. showApprovalGFZJRenewalData stores the
 * data bean and the current user's tenantId in fields those handlers read. Until data arrives,
 * bean is null and both rows ignore clicks.
 */
package com.elnofen.asset.ui.acitivity.approval;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elnofen.asset.R;
import com.elnofen.asset.base.ApprovalActivity;
import com.elnofen.asset.entity.process.ApprovalGFZJRenewalData;

public class GFZJRenewalActivity extends ApprovalActivity {

    TextView tvAssetNum;
    TextView tvContractStartDate;
    TextView tvRentRange;
    TextView tvRentEndDate;
    LinearLayout llRenter;
    LinearLayout llConstactMsg;

    ApprovalGFZJRenewalData.ProcessDataBean.DataBean bean;
    String tenantId;

    @Override
    protected void init() {
        super.init();
        llContent.addView(LayoutInflater.from(this).inflate(R.layout.activity_gfzjrenewal,null));
        tvAssetNum = (TextView) findViewById(R.id.tv_asset_num);
        tvContractStartDate = (TextView) findViewById(R.id.tv_contract_startDate);
        tvRentRange = (TextView) findViewById(R.id.tv_rent_range);
        tvRentEndDate = (TextView) findViewById(R.id.tv_rent_end_date);
        llRenter = (LinearLayout) findViewById(R.id.ll_renter);
        llConstactMsg = (LinearLayout) findViewById(R.id.ll_constact_msg);

        llRenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(bean!=null){
                    Intent intent = new Intent(GFZJRenewalActivity.this,RentMsgActivity.class);
                    // The renter id is sent as a String built by concatenation, together with the
                    // tenantId taken from the same response.
                    intent.putExtra("renterId",""+bean.getRenterId());
                    intent.putExtra("tenantId",tenantId);
                    startActivity(intent);
                }
            }
        });

        llConstactMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(bean!=null){
                    Intent intent =new Intent(GFZJRenewalActivity.this,ContractActivity.class);
                    intent.putExtra("contractId",bean.getContractId());
                    startActivity(intent);
                }
            }
        });

    }

    @Override
    public void showApprovalGFZJRenewalData(ApprovalGFZJRenewalData approvalGFZJRenewalData) {
        // With null data nothing is stored, so bean stays null and the rows stay inert.
        if(approvalGFZJRenewalData.getProcessData().getData()!=null){
             bean = approvalGFZJRenewalData.getProcessData().getData();
             tenantId = approvalGFZJRenewalData.getProcessData().getCurrentUser().getTenantId();

            setViewData(bean.getContractStartDate(),tvContractStartDate,null);
            setViewData(bean.getContractEndDate(),tvRentEndDate,null);

            // A rent range of 0 is treated as missing and shows "-". Any other value, such as 12,
            // shows as "12" followed by R.string.month.
            if(bean.getRentRange()!=0){
                tvRentRange.setText(bean.getRentRange()+getString(R.string.month));
            }else{
                tvRentRange.setText("-");
            }
        }
    }

    /**
     * Null or empty text becomes "-". Otherwise s is appended when it is non-null, and both date
     * calls here pass null.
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
