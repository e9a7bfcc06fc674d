/*
 * Shows a pause-rent approval inside the shared approval screen: the pause reason and how many
 * rent units it covers. showApprovaMakeItUnrentableData fills both fields and keeps the unit id
 * list. The asset row's tap hands that list to ApprovalListActivity together with the rent-units
 * title and typeId 0.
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

public class PauseRentActivity extends ApprovalActivity {

    LinearLayout llAsset;
    TextView tvAssetNum;
    TextView tvPauseRentReason;

    /**
     * Rent unit ids from the approval data; this stays null until the data arrives, which keeps
     * the tap inert.
     */
    ArrayList<String> listId;

    @Override
    protected void init() {
        super.init();
        llContent.addView(LayoutInflater.from(this).inflate(R.layout.activity_pause_rent, null));

        tvAssetNum = (TextView) findViewById(R.id.tv_asset_num);
        tvPauseRentReason = (TextView) findViewById(R.id.tv_pause_rent_reason);
        llAsset = (LinearLayout) findViewById(R.id.ll_asset);

        llAsset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty id list is non-null, so a tap still opens the list screen, passing an
                // empty id list.
                if (listId != null) {
                    Intent intent = new Intent(PauseRentActivity.this, ApprovalListActivity.class);
                    intent.putExtra("approval_id", getString(R.string.rent_units));
                    intent.putStringArrayListExtra("rentUnitIds", listId);
                    intent.putExtra("typeId", 0);
                    startActivity(intent);
                }

            }
        });
    }

    @Override
    public void showApprovaMakeItUnrentableData(ApprovaMakeItUnrentableData data) {
        // A null or empty reason is shown as "-".
        if (data.getProcessData().getData().getPauseReason() != null && !data.getProcessData().getData().getPauseReason().isEmpty()) {
            tvPauseRentReason.setText(data.getProcessData().getData().getPauseReason());
        } else {
            tvPauseRentReason.setText("-");
        }

        // A null id list shows a count of 0 and leaves listId unchanged.
        if (data.getProcessData().getData().getIds() != null) {
            tvAssetNum.setText(data.getProcessData().getData().getIds().size() + getString(R.string.place));
            this.listId = data.getProcessData().getData().getIds();
        } else {
            tvAssetNum.setText("0" + getString(R.string.place));
        }
    }
}
