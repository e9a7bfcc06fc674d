/*
 * Shows the details of an entry approval under the shared ApprovalActivity screen.
 * showentryApprovalData sets the asset count and keeps the asset ids as one comma-joined string
 * for the asset row's tap handler. It then fills the date, type, amount, source unit and remark
 * through two helpers that show "-" for a missing value. A tap on the asset row opens
 * ApprovalListActivity with that string, but only once a non-empty string exists.
 */
package com.elnofen.asset.ui.acitivity.approval;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elnofen.asset.R;
import com.elnofen.asset.base.ApprovalActivity;
import com.elnofen.asset.entity.process.ApprovalEntryData;

public class EntryApprovalActivity extends ApprovalActivity {

    TextView tvAssetNum,tvEntryDate,tvAboutmoney,tvEntryType,tvEntryRemark,tvUnitFrom;

    LinearLayout llAsset;

    String assetId;

    @Override
    protected void init() {
        super.init();
        llContent.addView(LayoutInflater.from(this).inflate(R.layout.activity_entry,null));
        tvAssetNum=findViewById(R.id.tv_asset_num);
        tvEntryDate=findViewById(R.id.tv_entry_date);
        tvEntryType=findViewById(R.id.tv_entry_type);
        tvAboutmoney=findViewById(R.id.tv_about_money);
        tvUnitFrom=findViewById(R.id.tv_unit_from);
        tvEntryRemark=findViewById(R.id.tv_entry_remark);
        llAsset=findViewById(R.id.ll_asset);
        llAsset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap does nothing until showentryApprovalData has stored a joined id string;
                // a null or empty asset list never sets it.
                if (assetId!=null&&!assetId.isEmpty()){
                    Intent intent=new Intent(EntryApprovalActivity.this,ApprovalListActivity.class);
                    intent.putExtra("approval_id","");
                    intent.putExtra("assetId",assetId);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void showentryApprovalData(ApprovalEntryData data) {
        // A null or empty asset list shows "0" plus the place string and leaves the assetId field
        // unchanged.
        if (data.getProcessData().getData().getAssets()==null||data.getProcessData().getData().getAssets().size()==0){
            tvAssetNum.setText("0"+getString(R.string.place));
        }else {
            tvAssetNum.setText(data.getProcessData().getData().getAssets().size()+getString(R.string.place));
            StringBuilder builder=new StringBuilder();
            // Ids ["x","y"] build "x,y". The loop variable shadows the field, which is assigned
            // once after the loop.
            for (String assetId:data.getProcessData().getData().getAssets()) {
                if (builder.length()>0){
                    builder.append(","+assetId);
                }else {
                    builder.append(assetId);
                }
            }
            assetId=builder.toString();
        }
        setViewData(data.getProcessData().getData().getRecordDate(),tvEntryDate,null);
        setViewData(data.getProcessData().getData().getRecordType(),tvEntryType,null);
        // The amount gets the yuan suffix. Double concatenation uses Java's decimal form, so
        // 1500.0 shows as "1500.0" followed by the suffix.
        setViewDataDouble(data.getProcessData().getData().getRecordMoney(),tvAboutmoney,getString(R.string.yuan));
        setViewData(data.getProcessData().getData().getFromCompany(),tvUnitFrom,null);
        setViewData(data.getProcessData().getData().getRemark(),tvEntryRemark,null);
    }

    /**
     * Null or empty text shows "-". Otherwise the text is shown, with the suffix appended when it
     * is non-null; every call in this class passes a null suffix.
     */
    void setViewData(String str,TextView textView,String suffix){
        if (str!=null&&!str.isEmpty()){
            if (suffix!=null){
                textView.setText(str+suffix);
            }else {
                textView.setText(str);
            }
        }else {
            textView.setText("-");
        }
    }

    /**
     * A null amount shows "-". Otherwise the number is shown as text, with the suffix appended
     * when one is given.
     */
    void setViewDataDouble(Double money,TextView textView,String suffix){
        if (money!=null){
            if (suffix!=null){
                textView.setText(money+suffix);
            }else {
                textView.setText(money+"");
            }
        }else {
            textView.setText("-");
        }
    }

}
