/*
 * Shows a public-house contract cancellation approval in two stages. First, showCancleRentData
 * fills the cancellation date, owed money and settlement remark from the approval data. It also
 * records the tenant id and stores the contract id as a one-item list. Then, when deal ids exist,
 * it requests the public house contract of the first deal from NetworkManager. The response fills
 * the contract fields and supplies renterId. The renter row and the asset row each start their
 * screen only after the value they need (renterId or listId) has been set.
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
import com.elnofen.asset.entity.process.CancleRentData;
import com.elnofen.asset.entity.process.PublicHouseBean;
import com.elnofen.asset.net.BaseSubscriber;
import com.elnofen.asset.net.NetworkManager;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PublicCancleContractActivity extends ApprovalActivity {

    TextView tvAssetNum;
    TextView tvSurrenderOfTenancyDate;
    TextView tvSettlementMoney;
    TextView tvSettlementRemark;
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
    TextView tvRemark;
    LinearLayout llRenter;
    LinearLayout llAsset;

    /**
     * Tenant id of the current user in the process data, sent along with renterId to
     * RentMsgActivity.
     */
    String tenantId;
    /**
     * Renter of the contract; it is set only by the network response, so the renter row is inert
     * until that request succeeds.
     */
    String renterId;
    /**
     * One-element list holding the contract id, sent as rentUnitIds.
     */
    ArrayList<String> listId;

    @Override
    protected void init() {
        super.init();
        // The child layout must be added before the lookups below, because these ids live in it.
        llContent.addView(LayoutInflater.from(this).inflate(R.layout.activity_public_cancle_contract, null));

        tvAssetNum = (TextView) findViewById(R.id.tv_asset_num);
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
        tvRemark = (TextView) findViewById(R.id.tv_remark);

        tvSurrenderOfTenancyDate = (TextView) findViewById(R.id.tv_surrender_of_tenancy_date);
        tvSettlementMoney = (TextView) findViewById(R.id.tv_settlement_money);
        tvSettlementRemark = (TextView) findViewById(R.id.tv_settlement_remark);


        llRenter = (LinearLayout) findViewById(R.id.ll_renter);
        llAsset = (LinearLayout) findViewById(R.id.ll_asset);

        llRenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // renterId is set only after tenantId has been read, so once this check passes,
                // tenantId has been assigned too.
                if (renterId != null) {
                    Intent intent = new Intent(PublicCancleContractActivity.this, RentMsgActivity.class);
                    intent.putExtra("renterId", renterId);
                    intent.putExtra("tenantId", tenantId);
                    startActivity(intent);
                }

            }
        });

        llAsset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listId != null) {
                    Intent intent = new Intent(PublicCancleContractActivity.this, ApprovalListActivity.class);
                    // Passes typeId 1 here, whereas the pause-rent and public rental screens pass
                    // 0 for the same rent-units list.
                    intent.putExtra("approval_id", getString(R.string.rent_units));
                    intent.putStringArrayListExtra("rentUnitIds", listId);
                    intent.putExtra("typeId", 1);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void showCancleRentData(CancleRentData data) {
        if (data.getProcessData().getData() != null) {
            CancleRentData.ProcessDataBean.DataBean dataBean = data.getProcessData().getData();
            tenantId = data.getProcessData().getCurrentUser().getTenantId();
            setViewData(dataBean.getRemark(), tvSettlementRemark, null);
            // The owed money arrives as a string and is shown without a unit.
            setViewData(dataBean.getOweMoney(), tvSettlementMoney, null);
            setViewData(dataBean.getCancelDate(), tvSurrenderOfTenancyDate, null);


            // A contract is a single entry, so the count is either 1 or 0; for example, a present
            // contract id shows "1" plus the place string.
            if (data.getProcessData().getData().getContractId() != null && !data.getProcessData().getData().getContractId().isEmpty()) {
                tvAssetNum.setText("1" + getString(R.string.place));
                listId = new ArrayList<>();
                listId.add(data.getProcessData().getData().getContractId());
            } else {
                tvAssetNum.setText("0" + getString(R.string.place));
            }


            // load the public house contract details for the first deal
            if (dataBean.getContractId() != null && dataBean.getDealIds() != null && dataBean.getDealIds().size() > 0) {
                // The request needs both a contract id and at least one deal id, and only the
                // first deal id is requested. subscribeOn(io) runs the request off the main
                // thread, and observeOn(mainThread) delivers onNext there, which the setText calls
                // below require.
                NetworkManager.getInstance().getPublicHouseBean(dataBean.getDealIds().get(0)).
                        observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).
                        subscribe(new BaseSubscriber<BaseObjectModel<PublicHouseBean>>(this) {
                            @Override
                            public void onNext(BaseObjectModel<PublicHouseBean> dataBaseObjectModel) {
                                // The base subscriber's handling runs before the fields are
                                // filled.
                                super.onNext(dataBaseObjectModel);

                                // Only code "0" with non-null data is used; any other response
                                // leaves the contract fields and renterId untouched.
                                if (dataBaseObjectModel.code.equals("0") && dataBaseObjectModel.data != null) {
                                    PublicHouseBean.Records records  = dataBaseObjectModel.data.getRecords();
                                    renterId = records.getRenterId();
                                    setViewData(records.getSignDate(), tvPublicRentalRegisterDate, null);
                                    setViewData(records.getCredentialNo(), tvPublicRentalNo, null);
                                    setViewData(records.getRentStartDate(), tvPublicRentalRentStartDate, null);
                                    // Areas take the square metre unit and money fields take the
                                    // yuan unit; the leasing standard value is shown without a
                                    // unit.
                                    setViewData(records.getParArea(), tvParArea, getString(R.string.square_meter));
                                    setViewData(records.getParMoney(), tvEvaluationOfLeasingStandards, null);
                                    setViewData(records.getParRentMoney(), tvParRentMoney, getString(R.string.yuan));
                                    setViewData(records.getBarArea(), tvBarArea, getString(R.string.square_meter));
                                    setViewData(records.getBarMoney(), tvBarMoney, getString(R.string.yuan));
                                    setViewData(records.getBarRentMoney(), tvBarRentMoney, getString(R.string.yuan));
                                    setViewData(records.getMonthMoney(), tvMonthMoney, getString(R.string.yuan));
                                    setViewData(records.getRemark(), tvRemark, null);


                                }
                            }


                        });
            }
        }
    }

    /**
     * Shows "-" for null or empty text, otherwise the text with the unit appended when given; used
     * both for the approval data and for the network result.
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
