/*
 * Displays a deletion approval on top of the shared ApprovalActivity screen. init adds this
 * screen's layout to llContent and sets up the asset row. showDeleteApprovalData fills in the
 * delete date and the asset count, and keeps the asset ids as one comma-joined string. Tapping the
 * asset row passes that string to ApprovalListActivity.
 */
package com.elnofen.asset.ui.acitivity.approval;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elnofen.asset.R;
import com.elnofen.asset.base.ApprovalActivity;
import com.elnofen.asset.entity.process.ProcessDeleteData;

public class DeleteApprovalActivity extends ApprovalActivity {

    TextView tvOperator,tvDeleteDate,tvAssetNum;
    LinearLayout llAsset;
    String assetId;
    @Override
    protected void init() {
        super.init();
        llContent.addView(LayoutInflater.from(this).inflate(R.layout.activity_delete_approval,null));
        tvDeleteDate=findViewById(R.id.tv_delete_date);
        tvOperator=findViewById(R.id.tv_operator);
        tvAssetNum=findViewById(R.id.tv_asset_num);
        llAsset=findViewById(R.id.ll_asset);
        llAsset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // assetId stays null until showDeleteApprovalData has seen at least one id, so a
                // tap before the data arrives, or on a deletion with no ids, does nothing.
                if (assetId!=null&&!assetId.isEmpty()){
                    Intent intent = new Intent(DeleteApprovalActivity.this, ApprovalListActivity.class);
                    // No approval id is sent; the list screen gets the assets only through the
                    // comma-joined "assetId" extra.
                    intent.putExtra("approval_id", "");
                    intent.putExtra("assetId",assetId);
                    startActivity(intent);
                }

            }
        });
        // The operator shown is whatever sponsor text the base screen holds when init runs.
        tvOperator.setText(tvSponsor.getText());
    }


    @Override
    public void showDeleteApprovalData(ProcessDeleteData data) {
        if (data.getProcessData().getData().getDeleteTime()!=null){
            tvDeleteDate.setText(data.getProcessData().getData().getDeleteTime());
        }
        if (data.getProcessData().getData().getIds()!=null&&data.getProcessData().getData().getIds().size()>0){
            // The count is the number of ids followed by the place string; for example, 3 ids give
            // "3" plus that string.
            tvAssetNum.setText(data.getProcessData().getData().getIds().size()+getString(R.string.place));
            StringBuilder builder=new StringBuilder();
            // The loop variable shadows the field. Ids ["a","b","c"] build "a,b,c", and that
            // result is stored in the field only after the loop.
            for (String assetId: data.getProcessData().getData().getIds()){
                if (builder.length()>0){
                    builder.append(","+assetId);
                }else {
                    builder.append(assetId);
                }
            }
            assetId=builder.toString();
        }else {
            // This branch leaves the assetId field as it was, so the row stays inactive unless
            // earlier data set it.
            tvAssetNum.setText("0"+getString(R.string.place));
        }
    }
}
