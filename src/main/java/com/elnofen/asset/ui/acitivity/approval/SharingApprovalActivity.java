/*
 * Shows a cost-sharing approval on top of the shared ApprovalActivity screen. init inflates this
 * screen's layout into llContent and looks up its text fields. showApprovaSharingData then fills
 * them from the first asset deal and records the unit ids. Tapping the asset row opens
 * ApprovalListActivity with those ids once they are known.
 */
package com.elnofen.asset.ui.acitivity.approval;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elnofen.asset.R;
import com.elnofen.asset.base.ApprovalActivity;
import com.elnofen.asset.entity.process.ApprovaSharingData;

import java.util.ArrayList;

/**
 * 分摊审批
 */
public class SharingApprovalActivity extends ApprovalActivity {


    LinearLayout llAsset;
    /**
     * Set only when the approval data carries a non-empty id list; until then, clicks on the asset
     * row do nothing.
     */
    ArrayList<String> listId;
    TextView tvAssetNum, tvManagementAddress, tvManagementId, tvUseArea, tvUseHouse, tvNatureType, tvRemark;

    @Override
    protected void init() {
        super.init();
        View v = LayoutInflater.from(this).inflate(R.layout.activity_sharing_approval, null);
        llContent.addView(v);
        tvAssetNum = findViewById(R.id.tv_asset_num);
        tvManagementAddress = findViewById(R.id.tv_management_address);
        tvManagementId = findViewById(R.id.tv_management_id);
        tvUseArea = findViewById(R.id.tv_use_area);
        tvUseHouse = findViewById(R.id.tv_use_house);
        tvNatureType = findViewById(R.id.tv_nature_type);
        tvRemark = findViewById(R.id.tv_remark);
        llAsset = findViewById(R.id.ll_asset);
        // The click passes the unit ids and a fixed typeId of 0 to the list screen.
        llAsset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listId != null) {
                    Intent intent = new Intent(SharingApprovalActivity.this, ApprovalListActivity.class);
                    intent.putExtra("approval_id", getString(R.string.rent_units));
                    intent.putStringArrayListExtra("rentUnitIds", listId);
                    intent.putExtra("typeId", 0);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void showApprovaSharingData(ApprovaSharingData data) {
        // Nothing is shown when the data section is null; the code does assume getProcessData
        // itself is non-null.
        if (data.getProcessData().getData() != null) {
            if (data.getProcessData().getData().getTenantAssetDeals() != null && data.getProcessData().getData().getTenantAssetDeals().size() > 0) {
                // Only the first deal fills the detail fields, even when several deals are
                // present.
                ApprovaSharingData.ProcessDataBean.DataBean.TenantAssetDeal tenantAssetDeal = data.getProcessData().getData().getTenantAssetDeals().get(0);
                setViewData(tenantAssetDeal.getAddress(), tvManagementAddress, null);
                setViewData(tenantAssetDeal.getCode(), tvManagementId, null);
                // Area is the only field given a unit suffix, for example "50" becomes "50"
                // followed by the square_meter text.
                setViewData(tenantAssetDeal.getArea(), tvUseArea, getString(R.string.square_meter));
                setViewData(tenantAssetDeal.getAssetUse(), tvUseHouse, null);
                setViewData(tenantAssetDeal.getRemark(), tvRemark, null);
                setViewData(tenantAssetDeal.getNature(), tvNatureType, null);
            }
            // The count shown equals the number of ids; a null or empty list shows "0" and leaves
            // listId as it was.
            if (data.getProcessData().getData().getIds() != null && data.getProcessData().getData().getIds().size() > 0) {
                tvAssetNum.setText(data.getProcessData().getData().getIds().size() + getString(R.string.place));
                listId = new ArrayList<>();
                listId.addAll(data.getProcessData().getData().getIds());
            } else {
                tvAssetNum.setText("0" + getString(R.string.place));
            }
        }
    }

    /**
     * Shows "-" for a null or empty value, without the suffix; otherwise it shows the value,
     * followed by remark when remark is not null.
     */
    void setViewData(String data, TextView tv, String remark) {
        if (data != null && !data.isEmpty()) {
            if (remark != null) {
                tv.setText(data + remark);
            } else {
                tv.setText(data);
            }
        } else {
            tv.setText("-");
        }
    }
}
