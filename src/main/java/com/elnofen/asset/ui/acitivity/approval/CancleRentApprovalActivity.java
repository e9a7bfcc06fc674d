/*
 * Shows a rent-cancellation approval inside the shared approval screen. init inflates a detail
 * layout into the inherited llContent container and looks up its views, and showCancleRentData
 * fills them from the process data. The contract id from that data is kept in listId, and the
 * asset row's click handler needs it before it will open ApprovalListActivity. Until
 * showCancleRentData has stored an id, tapping the row does nothing.
 */
package com.elnofen.asset.ui.acitivity.approval;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elnofen.asset.R;
import com.elnofen.asset.base.ApprovalActivity;
import com.elnofen.asset.entity.process.CancleRentData;

import java.util.ArrayList;

public class CancleRentApprovalActivity extends ApprovalActivity {
    TextView tvAssetNum;
    TextView tvCancleRentType;
    TextView tvCancleRentDate;
    TextView tvRentArrearsMoney;
    TextView tvDepositMoneyReturn;
    TextView tvSurplusFunds;
    TextView tvRemark;
    LinearLayout llAsset;
    /**
     * Null until a non-empty contract id arrives; then it holds that single id and also acts as
     * the condition that enables the asset row.
     */
    ArrayList<String> listId;

    @Override
    protected void init() {
        super.init();
        // super.init() runs first so the base class's llContent exists; the detail layout is added
        // to it, and that is what lets the findViewById calls below find these views.
        llContent.addView(LayoutInflater.from(this).inflate(R.layout.activity_cancle_rent, null));
        tvAssetNum=(TextView) findViewById(R.id.tv_asset_num);
        tvCancleRentType=(TextView) findViewById(R.id.tv_cancle_rent_type);
        tvCancleRentDate=(TextView) findViewById(R.id.tv_cancle_rent_date);
        tvRentArrearsMoney=(TextView) findViewById(R.id.tv_rent_arrears_money);
        tvDepositMoneyReturn=(TextView) findViewById(R.id.tv_deposit_money_return);
        tvSurplusFunds=(TextView) findViewById(R.id.tv_surplus_funds);
        tvRemark=(TextView) findViewById(R.id.tv_remark);
        llAsset=(LinearLayout) findViewById(R.id.ll_asset);
        llAsset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listId!=null){
                    Intent intent=new Intent(CancleRentApprovalActivity.this,ApprovalListActivity.class);
                    intent.putExtra("approval_id", getString(R.string.rent_units));
                    intent.putStringArrayListExtra("rentUnitIds",listId);
                    // typeId 1 marks this screen as the caller; the other approval screens send
                    // the same extras with typeId 0 and 2.
                    intent.putExtra("typeId", 1);
                    startActivity(intent);
                }
            }
        });
    }


    @Override
    public void showCancleRentData(CancleRentData data) {
        // When the inner data object is null, nothing is filled and the views keep whatever text
        // the layout gives them.
        if (data.getProcessData().getData()!=null){
            setViewData(data.getProcessData().getData().getCancelType(),tvCancleRentType,null);
            setViewData(data.getProcessData().getData().getCancelDate(),tvCancleRentDate,null);
            // Only the three money fields get the yuan suffix. Empty or null values show a dash in
            // place of any field (see setViewData).
            setViewData(data.getProcessData().getData().getOweMoney(),tvRentArrearsMoney,getString(R.string.yuan));
            setViewData(data.getProcessData().getData().getDepositMoney(),tvDepositMoneyReturn,getString(R.string.yuan));
            setViewData(data.getProcessData().getData().getSurplusMoney(),tvSurplusFunds,getString(R.string.yuan));
            setViewData(data.getProcessData().getData().getRemark(),tvRemark,null);
            // The count shown is the digit 1 or 0 followed by the place string. Only a non-empty
            // contract id creates listId and so enables the asset row.
            if (data.getProcessData().getData().getContractId()!=null&&!data.getProcessData().getData().getContractId().isEmpty()){
                tvAssetNum.setText(1+getString(R.string.place));
                listId=new ArrayList<>();
                listId.add(data.getProcessData().getData().getContractId());
            }else {
                tvAssetNum.setText(0+getString(R.string.place));
            }
        }

    }

    /**
     * Writes msg followed by ext when ext is given, e.g. "120" with the yuan string gives "120"
     * plus that string. A null or empty msg shows "-" and ignores ext.
     */
    void setViewData(String msg,TextView view,String ext){
        if (msg!=null&&!msg.isEmpty()){
            if (ext!=null){
                view.setText(msg+ext);
            }else {
                view.setText(msg);
            }
        }else {
            view.setText("-");
        }

    }
}
