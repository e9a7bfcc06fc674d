/*
 * Shows a public rental application approval: the rent nature and operator, the deal contract's
 * dates, number, areas and money fields, and the number of rent units.
 * showApprovalPublicRentalData reads everything from the deal contract and copies its deal ids
 * into listId. Tapping the asset row passes that list to ApprovalListActivity under the rent-units
 * title with typeId 0. Without a deal contract, no field is written.
 */
package com.elnofen.asset.ui.acitivity.approval;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elnofen.asset.R;
import com.elnofen.asset.base.ApprovalActivity;
import com.elnofen.asset.entity.process.ApprovalPublicRentalData;

import java.util.ArrayList;

public class PublicRentalApplyActivity extends ApprovalActivity {

    TextView tvAssetNum;
    TextView tvRentNature;
    TextView tvOperator;
    TextView tvPublicRentalRegisterDate;
    TextView tvPublicRentalNo;
    TextView tvPublicRentalRentStartDate;
    TextView tvParArea;
    TextView tvEvaluationOfLeasingStandards;
    TextView tvParRentMoney;
    TextView tvBarArea;
    TextView tvBarMoney;
    TextView tvBarRentMoney;
    TextView tvMonthMoney;
    TextView tvAreaMoney;
    TextView tvRemark;
    LinearLayout llAsset;

    /**
     * Copy of the deal contract's deal ids, sent as rentUnitIds.
     */
    ArrayList<String> listId;

    @Override
    protected void init() {
        super.init();
        // Added before the lookups below because the ids belong to this inflated layout.
        llContent.addView(LayoutInflater.from(this).inflate(R.layout.activity_public_rental_apply, null));

        tvAssetNum = (TextView) findViewById(R.id.tv_asset_num);
        tvRentNature = (TextView) findViewById(R.id.tv_rent_nature);
        tvOperator = (TextView) findViewById(R.id.tv_operator);
        tvPublicRentalRegisterDate = (TextView) findViewById(R.id.tv_public_rental_register_date);
        tvPublicRentalNo = (TextView) findViewById(R.id.tv_public_rental_no);
        tvPublicRentalRentStartDate = (TextView) findViewById(R.id.tv_public_rental_rent_start_date);
        tvParArea = (TextView) findViewById(R.id.tv_par_area);
        tvEvaluationOfLeasingStandards = (TextView) findViewById(R.id.tv_evaluation_of_leasing_standards);
        tvParRentMoney = (TextView) findViewById(R.id.tv_par_rent_money);
        tvBarArea = (TextView) findViewById(R.id.tv_bar_area);
        tvBarMoney = (TextView) findViewById(R.id.tv_bar_money);
        tvBarRentMoney = (TextView) findViewById(R.id.tv_bar_rent_money);
        tvMonthMoney = (TextView) findViewById(R.id.tv_month_money);
        tvAreaMoney = (TextView) findViewById(R.id.tv_area_money);
        tvRemark = (TextView) findViewById(R.id.tv_remark);
        llAsset = (LinearLayout) findViewById(R.id.ll_asset);


        llAsset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // listId stays null until a deal contract with deal ids arrives, so taps before then do nothing.
                if (listId != null) {
                    Intent intent = new Intent(PublicRentalApplyActivity.this, ApprovalListActivity.class);
                    // The pause-rent and cancel-contract screens use the same rent-units title and
                    // list extra.
                    intent.putExtra("approval_id", getString(R.string.rent_units));
                    intent.putStringArrayListExtra("rentUnitIds", listId);
                    intent.putExtra("typeId", 0);
                    startActivity(intent);
                }

            }
        });
    }

    @Override
    public void showApprovalPublicRentalData(ApprovalPublicRentalData data) {
        // Each field of the deal contract goes through setViewData, so a null or empty value shows
        // "-".
        if (data.getProcessData().getData().getDealContract() != null) {
            ApprovalPublicRentalData.ProcessDataBean.DataBean.DealContract dealContract = data.getProcessData().getData().getDealContract();

            setViewData(dealContract.getRentNature(), tvRentNature, null);
            setViewData(dealContract.getOperator(), tvOperator, null);
            setViewData(dealContract.getSignDate(), tvPublicRentalRegisterDate, null);
            setViewData(dealContract.getContractNo(), tvPublicRentalNo, null);
            setViewData(dealContract.getRentStartDate(), tvPublicRentalRentStartDate, null);
            // Areas get the square metre unit, money fields get the yuan unit, and the area price
            // gets the yuan per square metre unit; the leasing standard is shown without a unit.
            setViewData(dealContract.getParArea(), tvParArea, getString(R.string.square_meter));
            setViewData(dealContract.getParMoney(), tvEvaluationOfLeasingStandards, null);
            setViewData(dealContract.getParRentMoney(), tvParRentMoney, getString(R.string.yuan));
            setViewData(dealContract.getBarArea(), tvBarArea, getString(R.string.square_meter));
            setViewData(dealContract.getBarMoney(), tvBarMoney, getString(R.string.yuan));
            setViewData(dealContract.getBarRentMoney(), tvBarRentMoney, getString(R.string.yuan));
            setViewData(dealContract.getMonthMoney(), tvMonthMoney, getString(R.string.yuan));
            setViewData(dealContract.getAreaMoney(), tvAreaMoney, getString(R.string.yuan_square_meter));
            setViewData(dealContract.getRemark(), tvRemark, null);

            // With a null id list, the asset count is not written at all, unlike the other fields,
            // which fall back to "-".
            if (dealContract.getDealIds() != null) {
                // For example, four deal ids show "4" followed by the place string.
                tvAssetNum.setText(data.getProcessData().getData().getDealContract().getDealIds().size() + getString(R.string.place));
                listId = new ArrayList<>();
                // addAll fills a fresh list, so listId is a separate list from the one held by the
                // entity.
                listId.addAll(data.getProcessData().getData().getDealContract().getDealIds());
            }

        }
    }

    /**
     * Shows "-" for null or empty text, otherwise the text with the unit appended when given.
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
}
