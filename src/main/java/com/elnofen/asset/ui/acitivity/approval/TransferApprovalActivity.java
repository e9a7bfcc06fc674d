/*
 * Fills in the transfer approval form inside the content area inherited from ApprovalActivity.
 * init adds the transfer layout to llContent and finds its views. It also makes the asset row open
 * ApprovalListActivity. showApprovaTransferData writes the date, the area in square meters, the
 * remark and the asset count. It fetches the receiving unit's name by organization id over the
 * network. The comma-joined asset ids it stores in assetId are what the row click later passes on,
 * so the click does nothing before data has arrived.
 */
package com.elnofen.asset.ui.acitivity.approval;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elnofen.asset.R;
import com.elnofen.asset.base.ApprovalActivity;
import com.elnofen.asset.base.BaseObjectModel;
import com.elnofen.asset.entity.process.ApprovaTransferData;
import com.elnofen.asset.net.BaseSubscriber;
import com.elnofen.asset.net.NetworkManager;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 任务流程-转移审批单
 */

public class TransferApprovalActivity extends ApprovalActivity {
    TextView tvAssetNum;
    TextView tvTransterDate;
    TextView tvTransterArea;
    TextView tvRecieveUnit;
    TextView tvTransteRemark;
    LinearLayout llAsset;
    String assetId;
    @Override
    protected void init() {
        super.init();
        // Inflating with a null parent means the layout's root layout_* attributes are not applied
        // against llContent.
        llContent.addView(LayoutInflater.from(this).inflate(R.layout.activity_transfer,null));
        tvAssetNum=findViewById(R.id.tv_asset_num);
        tvTransterDate=findViewById(R.id.tv_transter_date);
        tvTransterArea=findViewById(R.id.tv_transter_area);
        tvRecieveUnit=findViewById(R.id.tv_recieve_unit);
        tvTransteRemark=findViewById(R.id.tv_transter_remark);
        llAsset=findViewById(R.id.ll_asset);
        llAsset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // assetId is still null before showApprovaTransferData runs, and it is empty when
                // the asset list was empty, so in both cases the tap is ignored.
                if (assetId!=null&&!assetId.isEmpty()){
                    Intent intent=new Intent(TransferApprovalActivity.this,ApprovalListActivity.class);
                    // approval_id is sent empty; only the joined asset ids are passed on as
                    // assetId.
                    intent.putExtra("approval_id","");
                    intent.putExtra("assetId",assetId);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void showApprovaTransferData(ApprovaTransferData data) {
        setViewData(data.getProcessData().getData().getTransferDate(),tvTransterDate,null);
        // The Double is turned into text before the unit is added, so 12.5 shows as "12.5"
        // followed by the square-meter string, and 12 shows as "12.0".
        setViewDataDouble(data.getProcessData().getData().getTransferArea(),tvTransterArea,getString(R.string.square_meter));
        setViewData(data.getProcessData().getData().getRemark(),tvTransteRemark,null);
        // Without a target organization id the unit shows "-" and no request is made.
        if (data.getProcessData().getData().getTargetOrganizationId()==null||data.getProcessData().getData().getTargetOrganizationId().isEmpty()){
            tvRecieveUnit.setText("-");
        }else {
            // The request runs on an io thread, and the result is observed on the main thread so
            // that setViewData can touch the TextView.
            NetworkManager.getInstance().getCompanyName(data.getProcessData().getData().getTargetOrganizationId())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new BaseSubscriber<BaseObjectModel<String>>(this){
                        @Override
                        public void onNext(BaseObjectModel<String> baseObjectModel) {
                            super.onNext(baseObjectModel);
                            // Only a response code of "0" updates the text; any other code leaves
                            // tvRecieveUnit as it was.
                            if (baseObjectModel.code.equals("0")){
                                setViewData(baseObjectModel.data,tvRecieveUnit,null);

                            }
                        }
                    });
        }

        if (data.getProcessData().getData().getAssets()!=null){
            // The count is the list size followed by the place string, e.g. three assets give "3"
            // plus that string.
            tvAssetNum.setText(data.getProcessData().getData().getAssets().size()+getString(R.string.place));
            StringBuilder stringBuilder=new StringBuilder();
            // Joins ids with commas and no trailing separator: ["a1","a2"] becomes "a1,a2".
            for (String id:data.getProcessData().getData().getAssets()){
                if (stringBuilder.length()>0){
                    stringBuilder.append(",");
                }
                stringBuilder.append(id);
            }
            assetId=stringBuilder.toString();
        }else {
            // A null asset list shows zero and leaves assetId unchanged.
            tvAssetNum.setText("0"+getString(R.string.place));
        }
    }
    /**
     * Null or empty text shows "-"; otherwise the unit, when non-null, is appended directly after
     * the value.
     */
    void setViewData(String value, TextView textView, String unit){
        if (value!=null&&!value.isEmpty()){
            if (unit!=null){
                textView.setText(value+unit);
            }else {
                textView.setText(value);
            }

        }else {
            textView.setText("-");
        }
    }
    /**
     * Same rule as setViewData for a Double: null shows "-", otherwise the number's string form
     * plus the optional unit.
     */
    void setViewDataDouble(Double value, TextView textView, String unit){
        if (value!=null){
            if (unit!=null){
                textView.setText(value+unit);
            }else {
                textView.setText(value+"");
            }

        }else {
            textView.setText("-");
        }
    }
}
