/*
 * Shows the pause reason and rent-unit count from ApprovaMakeItUnrentableData inside the shared
 * approval screen. init inflates the layout and makes the asset row open ApprovalListActivity with
 * the rent-unit ids. showApprovaMakeItUnrentableData fills the text views and copies those ids
 * into listId, which the click handler needs. Before data arrives, or when the data has no ids,
 * the row ignores clicks.
 */
package com.elnofen.asset.ui.acitivity.approval;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elnofen.asset.R;
import com.elnofen.asset.base.ApprovalActivity;
import com.elnofen.asset.entity.process.ApprovaMakeItUnrentableData;

import java.util.ArrayList;

public class MakeItUnrentableApprovalActivity extends ApprovalActivity {

    TextView tvMakeItUnrentableReason;
    TextView tvAssetNum;
    LinearLayout llAsset;

    ArrayList<String> listId;

    @Override
    protected void init() {
        super.init();
        llContent.addView(LayoutInflater.from(this).inflate(R.layout.activity_make_it_unrentable_approval,null));
        tvMakeItUnrentableReason = (TextView) findViewById(R.id.tv_make_it_unrentable_reason);
        tvAssetNum = (TextView) findViewById(R.id.tv_asset_num);
        llAsset = (LinearLayout) findViewById(R.id.ll_asset);

        llAsset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listId!=null){
                    Intent intent = new Intent(MakeItUnrentableApprovalActivity.this,ApprovalListActivity.class);
                    intent.putExtra("approval_id",getString(R.string.rent_units));
                    intent.putStringArrayListExtra("rentUnitIds",listId);

                    // typeId 0 is sent together with the ids and with the resolved
                    // R.string.rent_units text as approval_id.
                    intent.putExtra("typeId",0);
                    startActivity(intent);
                }
            }
        });

    }

    @Override
    public void showApprovaMakeItUnrentableData(ApprovaMakeItUnrentableData approvaMakeItUnrentableData) {

        if(approvaMakeItUnrentableData.getProcessData().getData().getPauseReason()!=null && !approvaMakeItUnrentableData.getProcessData().getData().getPauseReason().isEmpty()){
            tvMakeItUnrentableReason.setText(approvaMakeItUnrentableData.getProcessData().getData().getPauseReason());
        }else{
            tvMakeItUnrentableReason.setText("-");
        }

        if(approvaMakeItUnrentableData.getProcessData().getData().getIds()!=null){
            // The count is the id list size plus R.string.place, so 4 ids give "4" and that text.
            // A null list shows "0".
            tvAssetNum.setText(approvaMakeItUnrentableData.getProcessData().getData().getIds().size()+getString(R.string.place));

            // A new ArrayList is built each time because putStringArrayListExtra requires that
            // type, and it replaces any earlier copy.
            listId = new ArrayList<>();
            listId.addAll(approvaMakeItUnrentableData.getProcessData().getData().getIds());

        }else{
            tvAssetNum.setText("0"+getString(R.string.place));
        }

    }
}
