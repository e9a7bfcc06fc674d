/*
 * Shows a deal-split approval inside the shared approval screen. init inflates a detail layout
 * into the inherited llContent, and showApprovalDealSplitData fills rvDetail with the tenant asset
 * deals. It also stores the related ids in listId. The asset row opens ApprovalListActivity with
 * those ids only after that data has arrived.
 */
package com.elnofen.asset.ui.acitivity.approval;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elnofen.asset.R;
import com.elnofen.asset.adapter.DealSplitAdapter;
import com.elnofen.asset.base.ApprovalActivity;
import com.elnofen.asset.entity.process.ApprovalDealSplitData;

import java.util.ArrayList;

public class DealSplitapprovalActivity extends ApprovalActivity {
    TextView tvAssetNum;
    RecyclerView rvDetail;
    LinearLayout llAsset;
    DealSplitAdapter adapterDetail;
    ArrayList<String> listId;
    @Override
    protected void init() {
        super.init();
        llContent.addView(LayoutInflater.from(this).inflate(R.layout.activity_deal_splitapproval, null));
        tvAssetNum=(TextView) findViewById(R.id.tv_asset_num);
        rvDetail=(RecyclerView) findViewById(R.id.rv_detail);
        llAsset=(LinearLayout) findViewById(R.id.ll_asset);
        llAsset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listId!=null){
                    Intent intent=new Intent(DealSplitapprovalActivity.this,ApprovalListActivity.class);
                    intent.putExtra("approval_id", getString(R.string.rent_units));
                    intent.putStringArrayListExtra("rentUnitIds",listId);
                    // typeId 0 identifies this screen to ApprovalListActivity; the extras
                    // otherwise match the other approval screens.
                    intent.putExtra("typeId", 0);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void showApprovalDealSplitData(ApprovalDealSplitData data) {
        // A null inner data object leaves the list empty and the asset row disabled.
        if (data.getProcessData().getData()!=null){
            adapterDetail=new DealSplitAdapter(this,data.getProcessData().getData().getTenantAssetDeals());
            rvDetail.setAdapter(adapterDetail);
            rvDetail.setLayoutManager(new LinearLayoutManager(this));
            // The count is the number of ids, e.g. three ids give "3" plus the place string. A
            // null id list shows 0 and leaves listId unset.
            if (data.getProcessData().getData().getIds()!=null){
                tvAssetNum.setText(data.getProcessData().getData().getIds().size()+getString(R.string.place));
                listId=new ArrayList<>();
                listId.addAll(data.getProcessData().getData().getIds());
            }else {
                tvAssetNum.setText(0+getString(R.string.place));
            }

        }
    }
}
