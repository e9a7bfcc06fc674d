/*
 * Shows the details of an out-of-account approval record inside the shared approval screen. init
 * adds this record's layout into the base screen's llContent, binds its text views and wires the
 * asset row. showentryApprovalData then fills the fields and stores the record's asset ids as one
 * joined string. Tapping the asset row hands that string to ApprovalListActivity, so the tap does
 * nothing until data with at least one asset has been shown.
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

public class OutOfAccountActivity extends ApprovalActivity {

    LinearLayout llAsset;
    TextView tvAssetNum;
    TextView tvOutOfAccountDate;
    TextView tvOutOfAccountType;
    TextView tvAboutmoney;
    TextView tvUnitFrom;
    TextView tvOutOfAccountRemark;

    /**
     * Comma-joined asset ids of the record; null until showentryApprovalData sees at least one
     * asset.
     */
    String assetId;


    @Override
    protected void init() {
        super.init();
        llContent.addView(LayoutInflater.from(this).inflate(R.layout.activity_out_of_account, null));

        // These lookups run after the layout is added to llContent because the ids belong to that
        // inflated layout.
        tvAssetNum = (TextView) findViewById(R.id.tv_asset_num);
        tvOutOfAccountDate = (TextView) findViewById(R.id.tv_out_of_account_date);
        tvOutOfAccountType = (TextView) findViewById(R.id.tv_out_of_account_type);
        tvAboutmoney = (TextView) findViewById(R.id.tv_about_money);
        tvUnitFrom = (TextView) findViewById(R.id.tv_unit_from);
        tvOutOfAccountRemark = (TextView) findViewById(R.id.tv_out_of_account_remark);
        llAsset = (LinearLayout) findViewById(R.id.ll_asset);

        llAsset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ignores taps made before the data arrives or when the record had no assets.
                if (assetId != null && !assetId.isEmpty()) {
                    Intent intent = new Intent(OutOfAccountActivity.this, ApprovalListActivity.class);
                    intent.putExtra("approval_id", "");
                    intent.putExtra("assetId", assetId);
                    startActivity(intent);
                }

            }
        });
    }

    @Override
    public void showentryApprovalData(ApprovalEntryData data) {
        setViewData(data.getProcessData().getData().getRecordDate(), tvOutOfAccountDate, null);
        setViewData(data.getProcessData().getData().getRecordType(), tvOutOfAccountType, null);
        // The money value goes through the Double variant, so a null amount shows "-" rather than
        // the text "null".
        setViewDataDouble(data.getProcessData().getData().getRecordMoney(), tvAboutmoney, getString(R.string.yuan));
        setViewData(data.getProcessData().getData().getFromCompany(), tvUnitFrom, null);
        setViewData(data.getProcessData().getData().getRemark(), tvOutOfAccountRemark, null);

        if (data.getProcessData().getData().getAssets() != null && data.getProcessData().getData().getAssets().size() > 0) {
            // Count plus the place unit; for example, three asset ids show "3" followed by the
            // place string.
            tvAssetNum.setText(data.getProcessData().getData().getAssets().size() + getString(R.string.place));

            // asset ids are passed on to the list screen as one comma-separated string
            StringBuilder builder = new StringBuilder();
            // For ids a1, a2 and a3, a comma is added only once the builder is non-empty, giving
            // a1,a2,a3 with no leading comma.
            for (String id : data.getProcessData().getData().getAssets()) {
                if (builder.length() > 0) {
                    builder.append(",");

                }
                builder.append(id);
            }
            assetId = builder.toString();
        } else {
            tvAssetNum.setText("0" + getString(R.string.place));
        }


    }

    /**
     * Shows "-" for a null or empty string, otherwise the text with the unit appended when one is
     * given.
     */
    void setViewData(String data, TextView textView, String unit) {
        if (data == null || data.isEmpty()) {
            textView.setText("-");
        } else {
            if (unit != null) {
                textView.setText(data + unit);
            } else {
                textView.setText(data);
            }

        }
    }

    /**
     * Uses Java's default Double to-string, so an amount of 1500 with the yuan unit shows as
     * 1500.0 followed by the yuan string.
     */
    void setViewDataDouble(Double data, TextView textView, String unit) {
        if (data == null) {
            textView.setText("-");
        } else {
            if (unit != null) {
                textView.setText(data + unit);
            } else {
                textView.setText(data + "");
            }
        }
    }
}
