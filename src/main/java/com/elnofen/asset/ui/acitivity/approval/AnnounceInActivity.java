/*
 * Shows the details of an announce-in approval step inside the shared approval screen. init adds
 * this screen's layout to llContent, which comes from ApprovalActivity, looks up the text views
 * there and makes the asset row open ApprovalListActivity for the process instance.
 * showApprovalAnnounceData receives the loaded record and fills the views. It goes through
 * setViewData and setViewDataDouble so that a missing value shows as a dash.
 */
package com.elnofen.asset.ui.acitivity.approval;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elnofen.asset.R;
import com.elnofen.asset.base.ApprovalActivity;
import com.elnofen.asset.entity.process.ApprovalAnnounceData;

public class AnnounceInActivity extends ApprovalActivity {
    TextView tvAssetNum;
    TextView tvAnnounceInDate;
    TextView tvAnnounceInStyle;
    TextView tvAnnounceInTotalMoney;
    TextView tvOtherMsg;

    LinearLayout llAsset;

    @Override
    protected void init() {
        super.init();
        // The layout must be added before the lookups below, because they search llContent and
        // would find nothing otherwise.
        llContent.addView(LayoutInflater.from(AnnounceInActivity.this).inflate(R.layout.activity_announce_in, null));

        tvAssetNum = llContent.findViewById(R.id.tv_asset_num);
        tvAnnounceInDate = llContent.findViewById(R.id.tv_announce_in_date);
        tvAnnounceInStyle = llContent.findViewById(R.id.tv_announce_in_style);
        tvAnnounceInTotalMoney = llContent.findViewById(R.id.tv_announce_in_total_money);
        tvOtherMsg = llContent.findViewById(R.id.tv_other_msg);


        llAsset = llContent.findViewById(R.id.ll_asset);

        llAsset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigation only happens when the intent that opened this screen carried a
                // process instance id, which the list screen uses with the label to load its
                // items.
                if (intentReciver.getStringExtra("processInstanceId") != null) {
                    Intent i = new Intent(AnnounceInActivity.this, ApprovalListActivity.class);
                    // ApprovalListActivity picks its branch by comparing this label with fixed
                    // strings, so the resource text decides which list it shows.
                    i.putExtra("approval_id", getString(R.string.disclosure_value));
                    i.putExtra("processInstanceId", intentReciver.getStringExtra("processInstanceId"));
                    startActivity(i);
                }
            }
        });

    }


    @Override
    public void showApprovalAnnounceData(ApprovalAnnounceData res) {
        // When the data part is null nothing is filled, and the views keep their layout text.
        if (res.getProcessData().getData() != null) {
            if (res.getProcessData().getData().getAssets() != null) {
                // The count is the asset list size followed by the place suffix, so three assets
                // give "3" plus that string.
                tvAssetNum.setText(res.getProcessData().getData().getAssets().size() + getString(R.string.place));
            } else {
                tvAssetNum.setText("0" + getString(R.string.place));
            }


            setViewData(res.getProcessData().getData().getAnnounceDate(), tvAnnounceInDate, null);

            setViewData(res.getProcessData().getData().getAnnounceStyle(), tvAnnounceInStyle, null);

            // The price is a Double, so it goes through setViewDataDouble, and 1500.0 is shown as
            // "1500.0" plus the yuan suffix.
            setViewDataDouble(res.getProcessData().getData().getAnnouncePrice(), tvAnnounceInTotalMoney, getString(R.string.yuan));

            setViewData(res.getProcessData().getData().getRemark(), tvOtherMsg, null);


        }

    }

    /**
     * Writes str followed by the optional suffix tips; a null or empty str shows "-" and drops the
     * suffix.
     */
    void setViewData(String str, TextView tv, String tips) {
        if (str != null && !str.isEmpty()) {
            if (tips != null) {
                tv.setText(str + tips);
            } else {
                tv.setText(str);
            }

        } else {
            tv.setText("-");
        }
    }

    /**
     * Does the same for a Double: only null gives "-", and zero is shown as "0.0".
     */
    void setViewDataDouble(Double str, TextView tv, String tips) {
        if (str != null) {
            if (tips != null) {
                tv.setText(str + tips);
            } else {
                tv.setText(str + "");
            }

        } else {
            tv.setText("-");
        }
    }


}
