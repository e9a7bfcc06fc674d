/*
 * Shows a repair application in the shared approval screen and fetches the display name of the
 * current user. init adds the layout to llContent, finds the views and wires the asset row to open
 * ApprovalListActivity with the rent unit ids. showgetApprovalAppryFixData fills the text fields
 * from the record and keeps the deal ids in listId for that click. It then requests the user's
 * detail through NetworkManager on an io thread and writes the nickname on the main thread.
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
import com.elnofen.asset.entity.UserDetail;
import com.elnofen.asset.entity.process.ApprovalAppryFixData;
import com.elnofen.asset.net.BaseSubscriber;
import com.elnofen.asset.net.NetworkManager;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ApplyFixApprovalActivity extends ApprovalActivity {


    TextView tvAssetNum;
    TextView tvFixProject;
    TextView tvFixType;
    TextView tvFixArea;
    TextView tvApplyMoney;
    TextView tvSaveDate;
    TextView tvBuildCompany;
    TextView tvApplyPerson;
    TextView tvRemark;

    LinearLayout llAsset;
    /**
     * Holds a copy of the deal ids from the last loaded record; it stays null until data arrives,
     * or when the record had no ids.
     */
    ArrayList<String> listId;

    @Override
    protected void init() {
        super.init();
        llContent.addView(LayoutInflater.from(ApplyFixApprovalActivity.this).inflate(R.layout.activity_apply_fix_approval, null));

        tvAssetNum = llContent.findViewById(R.id.tv_asset_num);
        tvFixProject = llContent.findViewById(R.id.tv_fix_project);
        tvFixType = llContent.findViewById(R.id.tv_fix_type);
        tvFixArea = llContent.findViewById(R.id.tv_fix_area);
        tvApplyMoney = llContent.findViewById(R.id.tv_apply_money);
        tvSaveDate = llContent.findViewById(R.id.tv_save_date);
        tvBuildCompany = llContent.findViewById(R.id.tv_build_company);
        tvApplyPerson = llContent.findViewById(R.id.tv_apply_person);
        tvRemark = llContent.findViewById(R.id.tv_remark);

        llAsset = llContent.findViewById(R.id.ll_asset);

        llAsset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores clicks made before the data is loaded or when the record had no deal
                // ids.
                if (listId != null) {
                    Intent i = new Intent(ApplyFixApprovalActivity.this, ApprovalListActivity.class);

                    // This label selects the rent unit branch in ApprovalListActivity, which reads
                    // rentUnitIds and typeId from these extras.
                    i.putExtra("approval_id", getString(R.string.rent_units));
                    i.putStringArrayListExtra("rentUnitIds", listId);
                    i.putExtra("typeId", 0);

                    startActivity(i);
                }

            }
        });


    }

    @Override
    public void showgetApprovalAppryFixData(ApprovalAppryFixData res) {
        if (res.getProcessData().getData() != null) {
            ApprovalAppryFixData.ProcessDataBean.DataBean bean = res.getProcessData().getData();

            setViewData(bean.getProject(), tvFixProject, null);

            // Area and apply money are strings here, so the unit suffix is only added when they
            // are non-empty; an empty area shows "-".
            setViewData(bean.getArea(), tvFixArea, getString(R.string.square_meter));

            setViewData(bean.getType(), tvFixType, null);

            setViewData(bean.getApplyMoney(), tvApplyMoney, getString(R.string.yuan));

            setViewData(bean.getPeriod(), tvSaveDate, null);

            setViewData(bean.getBuildCompany(), tvBuildCompany, null);

            setViewData(bean.getRemark(), tvRemark, null);

            // With no deal ids, listId stays null and the asset row does nothing; otherwise the
            // count is the id list size, so two ids show "2" plus the place suffix.
            if (res.getProcessData().getData().getDealId() == null) {
                tvAssetNum.setText("0" + getString(R.string.place));
            } else {
                tvAssetNum.setText(res.getProcessData().getData().getDealId().size() + getString(R.string.place));
                // A fresh list is made on each load, so a second record replaces the earlier ids
                // instead of adding to them.
                listId = new ArrayList<>();
                listId.addAll(res.getProcessData().getData().getDealId());
            }


        }

        // The user lookup only runs with a non-empty user id. This check sits outside the data
        // null check, so it also runs when the data part is null.
        if (res.getProcessData().getCurrentUser() != null && res.getProcessData().getCurrentUser().getUserId() != null && !res.getProcessData().getCurrentUser().getUserId().isEmpty()) {
            // The request runs on an io thread and the result comes back on the main thread,
            // because onNext writes to a view.
            NetworkManager.getInstance().getUserDetail(res.getProcessData().getCurrentUser().getUserId()).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new BaseSubscriber<BaseObjectModel<UserDetail>>(this) {
                @Override
                public void onNext(BaseObjectModel<UserDetail> userModel) {
                    // The base subscriber's onNext runs first. The name is then written only when
                    // the response code is "0", and any other code leaves the apply person view as
                    // it was.
                    super.onNext(userModel);
                    if (userModel.code.equals("0")) {
                        if (userModel.data != null && userModel.data.getNickname() != null && !userModel.data.getNickname().isEmpty()) {
                            tvApplyPerson.setText(userModel.data.getNickname());
                        } else {
                            tvApplyPerson.setText("-");
                        }

                    }
                }
            });
        }


    }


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
     * Writes a Double followed by the optional suffix, or "-" when the value is null.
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
