/*
 * Displays the record behind an asset-entry approval as label and value rows in four sections.
 * init adds the activity_input_approval layout to the inherited llContent and finds the four
 * section containers, so it must run before showInputApprovalData, which writes into them. When
 * the process data carries a data object, showInputApprovalData first requests the dynamic field
 * list and builds every row inside that request's onNext on the main thread. It then starts up to
 * three further requests, for the manager, the town and the type name, which replace "-"
 * placeholders that were given fixed ids (1002, 1004, 1006, 1008) inside llBase.
 */
package com.elnofen.asset.ui.acitivity.approval;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elnofen.asset.R;
import com.elnofen.asset.base.ApprovalActivity;
import com.elnofen.asset.base.BaseObjectModel;
import com.elnofen.asset.entity.TownMsg;
import com.elnofen.asset.entity.UserDetail;
import com.elnofen.asset.entity.process.ApprovalInputData;
import com.elnofen.asset.entity.process.BynamicData;
import com.elnofen.asset.entity.process.Dic;
import com.elnofen.asset.net.BaseSubscriber;
import com.elnofen.asset.net.NetworkManager;
import com.elnofen.asset.util.DpUtil;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class InputApprovalActivity extends ApprovalActivity {

    /**
     * Section containers taken from the inflated layout in init. Rows are appended in fixed order:
     * llBase holds the general fields, the dynamic fields and the id-tagged placeholders, and
     * llAsset, llFinance and llSafe hold the later groups. Each section is checked for a child
     * count of one after its rows are added.
     */
    LinearLayout llBase;
    LinearLayout llAsset;
    LinearLayout llFinance;
    LinearLayout llSafe;

    @Override
    protected void init() {
        super.init();
        // Inflating with a null root means the layout root's own layout_ attributes are not
        // applied from a parent. llContent gives it default params when addView is called.
        llContent.addView(LayoutInflater.from(this).inflate(R.layout.activity_input_approval, null));

        // These lookups follow addView because until then the inflated views are not in the
        // activity's view hierarchy, and findViewById would not reach them.
        llBase = (LinearLayout) findViewById(R.id.ll_base);
        llAsset = (LinearLayout) findViewById(R.id.ll_asset);
        llFinance = (LinearLayout) findViewById(R.id.ll_finance);
        llSafe = (LinearLayout) findViewById(R.id.ll_safe);
    }

    @Override
    public void showInputApprovalData(ApprovalInputData data) {
        if (data.getProcessData().getData() != null) {
            // The request runs on an IO thread and its callbacks are delivered on the main thread,
            // which is required because every callback creates or edits views.
            NetworkManager.getInstance().getBynamicData().observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new BaseSubscriber<BaseObjectModel<List<BynamicData>>>(this) {
                        @Override
                        public void onNext(BaseObjectModel<List<BynamicData>> listBaseObjectModel) {
                            super.onNext(listBaseObjectModel);


                            // Adds a city row with label id 1005 and a "-" value with id 1006. The
                            // same condition guards the getAreaByTown request below, so that
                            // request always finds view 1006 when it replaces the placeholder.
                            if (data.getProcessData().getData().getCity() != null && !data.getProcessData().getData().getCity().isEmpty()) {
                                setView(getString(R.string.city), 1005, 1006, llBase);
                            }

                            // The String overload of setView skips a null or empty value, so a
                            // field with no data adds no row at all.
                            setView(getString(R.string.address), data.getProcessData().getData().getAddress(), null, llBase);
                            setView(getString(R.string.old_address), data.getProcessData().getData().getOldAddress(), null, llBase);

                            // "-" is non-empty, so setView always adds this row and returns its
                            // value view; that view gets id 1008. The dictionary request below
                            // replaces the text with the matching name. The row stays "-" when the
                            // asset has no type or no dictionary entry matches.
                            setView(getString(R.string.type), "-", null, llBase).setId(1008);
                            setView(getString(R.string.code), data.getProcessData().getData().getCode(), null, llBase);
                            setView(getString(R.string.invoice_unit_name), data.getProcessData().getData().getInvoiceUnitName(), null, llBase);
                            setView(getString(R.string.asset_tax_rate), data.getProcessData().getData().getAssetTaxRate(), null, llBase);
                            // The unit is concatenated directly with no space, so an area of
                            // "85.5" is shown as "85.5" followed by the square-metre string.
                            setView(getString(R.string.cover_area), data.getProcessData().getData().getCoverArea(), getString(R.string.square_meter), llBase);
                            setView(getString(R.string.build_struct), data.getProcessData().getData().getBuildStruct(), null, llBase);
                            setView(getString(R.string.nature_type), data.getProcessData().getData().getNature(), null, llBase);
                            setView(getString(R.string.asset_use), data.getProcessData().getData().getAssetUse(), null, llBase);
                            setView(getString(R.string.decorate), data.getProcessData().getData().getDecorate(), null, llBase);
                            setView(getString(R.string.total_floor), data.getProcessData().getData().getTotalFloor(), null, llBase);
                            setView(getString(R.string.cur_floor), data.getProcessData().getData().getCurFloor(), null, llBase);
                            setView(getString(R.string.house_type), data.getProcessData().getData().getHouseType(), null, llBase);
                            setView(getString(R.string.frontage), data.getProcessData().getData().getFrontage(), null, llBase);
                            // Adds placeholder rows for the manager name (value id 1002) and phone
                            // (value id 1004). They appear only when a manager id exists, the same
                            // condition that guards the getUserDetail request that fills them.
                            if (data.getProcessData().getData().getManagerId() != null && !data.getProcessData().getData().getManagerId().isEmpty()) {
                                setView(getString(R.string.manager), 1001, 1002, llBase);
                                setView(getString(R.string.manager_phone), 1003, 1004, llBase);
                            }
                            setView(getString(R.string.archiveCode), data.getProcessData().getData().getArchiveCode(), null, llBase);
                            setView(getString(R.string.original_unit), data.getProcessData().getData().getOriginalUnit(), null, llBase);
                            setView(getString(R.string.inside_area), data.getProcessData().getData().getInsideArea(), getString(R.string.square_meter), llBase);
                            setView(getString(R.string.public_area), data.getProcessData().getData().getPublicArea(), getString(R.string.square_meter), llBase);
                            setView(getString(R.string.base_remark), data.getProcessData().getData().getRemark(), null, llBase);
                            // Adds one row per dynamic field whose label is non-empty. Unlike
                            // setView, the row is added even when the chosen category value is
                            // empty.
                            if (listBaseObjectModel.data != null && listBaseObjectModel.data.size() > 0) {
                                for (BynamicData bynamicItem : listBaseObjectModel.data) {
                                    if (!bynamicItem.getLabel().isEmpty()) {
                                        TextView tvBydLabel = new TextView(InputApprovalActivity.this);
                                        tvBydLabel.setText(bynamicItem.getLabel());
                                        tvBydLabel.setTextSize(12);
                                        tvBydLabel.setTextColor(getResources().getColor(R.color.text_light_gray));
                                        TextView tvBydValue = new TextView(InputApprovalActivity.this);
                                        // Only the columns category1, category2 and category3 are
                                        // mapped. Any other column leaves the value view without
                                        // text, so only the label line is visible for it.
                                        switch (bynamicItem.getColumn()) {
                                            case "category1":
                                                tvBydValue.setText(data.getProcessData().getData().getCategory1());
                                                break;
                                            case "category2":
                                                tvBydValue.setText(data.getProcessData().getData().getCategory2());
                                                break;
                                            case "category3":
                                                tvBydValue.setText(data.getProcessData().getData().getCategory3());
                                                break;
                                        }
                                        tvBydValue.setTextSize(14);
                                        tvBydValue.setTextColor(getResources().getColor(R.color.text_black));
                                        llBase.addView(tvBydLabel);
                                        llBase.addView(tvBydValue);
                                        // LinearLayout.addView attaches default
                                        // LinearLayout.LayoutParams. The cast is valid only after
                                        // addView, because getLayoutParams returns null before the
                                        // view has a parent. Labels get 4dp of bottom margin and
                                        // values get 14dp.
                                        LinearLayout.LayoutParams tvBydLabelParams = (LinearLayout.LayoutParams) tvBydLabel.getLayoutParams();
                                        tvBydLabelParams.setMargins(0, 0, 0, DpUtil.dpToPx(InputApprovalActivity.this, 4));
                                        tvBydLabel.setLayoutParams(tvBydLabelParams);

                                        LinearLayout.LayoutParams tvBydValueParams = (LinearLayout.LayoutParams) tvBydValue.getLayoutParams();
                                        tvBydValueParams.setMargins(0, 0, 0, DpUtil.dpToPx(InputApprovalActivity.this, 14));
                                        tvBydValue.setLayoutParams(tvBydValueParams);
                                    }
                                }
                            }
                            // A child count of exactly one is treated as "no rows added", and the
                            // section is hidden. The count is taken after the dynamic fields have
                            // been appended.
                            if (llBase.getChildCount() == 1) {
                                llBase.setVisibility(View.GONE);
                            }

                            setView(getString(R.string.fcz_no), data.getProcessData().getData().getFczNo(), null, llAsset);
                            setView(getString(R.string.fcz_register_date), data.getProcessData().getData().getFczRegisterDate(), null, llAsset);
                            setView(getString(R.string.fcz_of_company), data.getProcessData().getData().getFczOfCompany(), null, llAsset);
                            setView(getString(R.string.td_no), data.getProcessData().getData().getTdNo(), null, llAsset);
                            setView(getString(R.string.td_register_date), data.getProcessData().getData().getTdRegisterDate(), null, llAsset);
                            setView(getString(R.string.td_of_company), data.getProcessData().getData().getTdOfCompany(), null, llAsset);
                            setView(getString(R.string.bdc_no), data.getProcessData().getData().getBdcNo(), null, llAsset);
                            setView(getString(R.string.bdc_register_date), data.getProcessData().getData().getBdcRegisterDate(), null, llAsset);
                            setView(getString(R.string.bdc_of_company), data.getProcessData().getData().getBdcOfCompany(), null, llAsset);
                            // The area unit here is a literal "㎡" string, whereas the base section
                            // uses the square_meter resource.
                            setView(getString(R.string.fcz_td_area), data.getProcessData().getData().getFczTdArea(), "㎡", llAsset);
                            setView(getString(R.string.fcz_build_area), data.getProcessData().getData().getFczBuildArea(), "㎡", llAsset);
                            setView(getString(R.string.td_use_type), data.getProcessData().getData().getTdUseType(), null, llAsset);
                            setView(getString(R.string.td_design), data.getProcessData().getData().getTdDesign(), null, llAsset);
                            setView(getString(R.string.td_purpose), data.getProcessData().getData().getTdPurpose(), null, llAsset);
                            setView(getString(R.string.td_plan), data.getProcessData().getData().getTdPlan(), null, llAsset);
                            setView(getString(R.string.bdc_address), data.getProcessData().getData().getBdcAddress(), null, llAsset);
                            setView(getString(R.string.td_expire), data.getProcessData().getData().getTdExpire(), null, llAsset);
                            setView(getString(R.string.property_remark), data.getProcessData().getData().getPropertyRemark(), null, llAsset);
                            setView(getString(R.string.illustrate), data.getProcessData().getData().getIllustrate(), null, llAsset);
                            setView(getString(R.string.build_year), data.getProcessData().getData().getBuildYear(), null, llAsset);
                            setView(getString(R.string.source_type), data.getProcessData().getData().getSourceType(), null, llAsset);
                            setView(getString(R.string.source_company), data.getProcessData().getData().getSourceCompany(), null, llAsset);
                            setView(getString(R.string.property_company), data.getProcessData().getData().getPropertyCompany(), null, llAsset);
                            // The dispute flag is a boolean rendered as 是 (yes) or 否 (no). Both
                            // strings are non-empty, so the dispute row is always added.
                            if (data.getProcessData().getData().isDispute()) {
                                setView(getString(R.string.dispute), "是", null, llAsset);
                            } else {
                                setView(getString(R.string.dispute), "否", null, llAsset);
                            }
                            setView(getString(R.string.dispute_reason), data.getProcessData().getData().getDisputeReason(), null, llAsset);
                            // Same one-child rule as llBase, applied once all asset rows are
                            // appended.
                            if (llAsset.getChildCount() == 1) {
                                llAsset.setVisibility(View.GONE);
                            }

                            // Finance values are passed without a unit, so they appear exactly as
                            // the server sends them.
                            setView(getString(R.string.input_time), data.getProcessData().getData().getInputDate(), null, llFinance);
                            setView(getString(R.string.history_value), data.getProcessData().getData().getHistoryValue(), null, llFinance);
                            setView(getString(R.string.coast), data.getProcessData().getData().getCoast(), null, llFinance);
                            setView(getString(R.string.use_limit), data.getProcessData().getData().getUseLimit(), null, llFinance);
                            setView(getString(R.string.used_limit), data.getProcessData().getData().getUsedLimit(), null, llFinance);
                            setView(getString(R.string.total_depreciation), data.getProcessData().getData().getTotalDepreciation(), null, llFinance);
                            setView(getString(R.string.finance_remark), data.getProcessData().getData().getFinanceRemark(), null, llFinance);
                            // Same one-child rule, applied to the finance section.
                            if (llFinance.getChildCount() == 1) {
                                llFinance.setVisibility(View.GONE);
                            }

                            // Safety rows follow the same skip-if-empty rule. The section is
                            // hidden below under the one-child rule.
                            setView(getString(R.string.good_grade), data.getProcessData().getData().getGoodGrade(), null, llSafe);
                            setView(getString(R.string.danger_grade), data.getProcessData().getData().getDangerGrade(), null, llSafe);
                            setView(getString(R.string.trouble_grade), data.getProcessData().getData().getTroubleGrade(), null, llSafe);
                            setView(getString(R.string.duty_people_no_point), data.getProcessData().getData().getDutyPeople(), null, llSafe);
                            setView(getString(R.string.duty_phone), data.getProcessData().getData().getDutyPhone(), null, llSafe);
                            if (llSafe.getChildCount() == 1) {
                                llSafe.setVisibility(View.GONE);
                            }


                            // The manager name and phone come from a separate user lookup keyed by
                            // managerId. The placeholders added under the identical condition
                            // above are already in llBase when this callback runs.
                            if (data.getProcessData().getData().getManagerId() != null && !data.getProcessData().getData().getManagerId().isEmpty()) {
                                NetworkManager.getInstance().getUserDetail(data.getProcessData().getData().getManagerId())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribeOn(Schedulers.io())
                                        .subscribe(new BaseSubscriber<BaseObjectModel<UserDetail>>(InputApprovalActivity.this) {
                                            @Override
                                            public void onNext(BaseObjectModel<UserDetail> userDetailBaseObjectModel) {
                                                super.onNext(userDetailBaseObjectModel);
                                                // The data is read only when the response code is
                                                // "0". Any other code leaves both placeholders as
                                                // "-".
                                                if (userDetailBaseObjectModel.code.equals("0")) {
                                                    // Nickname and phone are applied independently. A
                                                    // null one keeps its "-", for example a user with a
                                                    // phone but no nickname shows "-" then the phone.
                                                    if (userDetailBaseObjectModel.data.getNickname() != null) {
                                                        ((TextView) llBase.findViewById(1002)).setText(userDetailBaseObjectModel.data.getNickname());
                                                    }
                                                    if (userDetailBaseObjectModel.data.getPhone() != null) {
                                                        ((TextView) llBase.findViewById(1004)).setText(userDetailBaseObjectModel.data.getPhone());
                                                    }


                                                }
                                            }
                                        });
                            }
                            // Resolves the stored city value into a readable location and writes
                            // it into the value view with id 1006.
                            if (data.getProcessData().getData().getCity() != null && !data.getProcessData().getData().getCity().isEmpty()) {

                                NetworkManager.getInstance().getAreaByTown(data.getProcessData().getData().getCity())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribeOn(Schedulers.io())
                                        .subscribe(new BaseSubscriber<BaseObjectModel<TownMsg>>(InputApprovalActivity.this) {
                                            @Override
                                            public void onNext(BaseObjectModel<TownMsg> townMsgBaseObjectModel) {
                                                super.onNext(townMsgBaseObjectModel);
                                                if (townMsgBaseObjectModel.code.equals("0")) {
                                                    // Non-null parts are joined in the order province,
                                                    // city, county, town, with "-" after each of the
                                                    // first three. For example province P, city null,
                                                    // county C and town T give "P-C-T", while a null
                                                    // town with P and C gives "P-C-" with a trailing
                                                    // dash.
                                                    StringBuilder address = new StringBuilder();
                                                    if (townMsgBaseObjectModel.data.getProvince() != null) {
                                                        address.append(townMsgBaseObjectModel.data.getProvince());
                                                        address.append("-");
                                                    }
                                                    if (townMsgBaseObjectModel.data.getCity() != null) {
                                                        address.append(townMsgBaseObjectModel.data.getCity());
                                                        address.append("-");
                                                    }
                                                    if (townMsgBaseObjectModel.data.getCounty() != null) {
                                                        address.append(townMsgBaseObjectModel.data.getCounty());
                                                        address.append("-");
                                                    }
                                                    if (townMsgBaseObjectModel.data.getTown() != null) {
                                                        address.append(townMsgBaseObjectModel.data.getTown());
                                                    }
                                                    ((TextView) llBase.findViewById(1006)).setText(address.toString());
                                                }
                                            }
                                        });

                            }
                            // Looks up the type's display name in the tenant's dictionary, using
                            // the tenant id of the current user in the process data.
                            if (data.getProcessData().getData().getType() != null && !data.getProcessData().getData().getType().isEmpty()) {
                                NetworkManager.getInstance().getDic(data.getProcessData().getCurrentUser().getTenantId())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribeOn(Schedulers.io())
                                        .subscribe(new BaseSubscriber<BaseObjectModel<Dic>>(InputApprovalActivity.this) {
                                            @Override
                                            public void onNext(BaseObjectModel<Dic> dicBaseObjectModel) {
                                                super.onNext(dicBaseObjectModel);
                                                if (dicBaseObjectModel.code.equals("0")) {
                                                    // Only the list stored under key "0052" is searched.
                                                    // The first entry whose value equals the asset type
                                                    // supplies the name for view 1008, and break stops
                                                    // the search there. When nothing matches, "-" stays.
                                                    for (Dic.dicCodeBean dicItem : dicBaseObjectModel.data.getDict().get("0052")) {
                                                        if (dicItem.getValue().equals(data.getProcessData().getData().getType())) {
                                                            ((TextView) llBase.findViewById(1008)).setText(dicItem.getName());
                                                            break;
                                                        }
                                                    }
                                                }
                                            }
                                        });
                            }
                        }
                    });
        }
    }

    /**
     * Adds a label and value pair only when value is non-null and non-empty. It returns the value
     * TextView, or null when it skips. A caller that chains onto the result, such as the setId
     * call for the type row, needs a non-empty value to avoid a null result. When unit is non-null
     * it is appended straight to the value.
     */
    TextView setView(String label, String value, String unit, ViewGroup rootView) {
        if (value != null && !value.isEmpty()) {
            TextView tv1 = new TextView(this);
            tv1.setText(label);
            tv1.setTextSize(12);
            tv1.setTextColor(getResources().getColor(R.color.text_light_gray));
            TextView tv2 = new TextView(this);
            if (unit == null) {
                tv2.setText(value);
            } else {
                tv2.setText(value + unit);
            }
            tv2.setTextSize(14);
            tv2.setTextColor(getResources().getColor(R.color.text_black));
            rootView.addView(tv1);
            rootView.addView(tv2);
            // The cast depends on rootView being a LinearLayout that assigned
            // LinearLayout.LayoutParams during addView. It must come after addView because the
            // params are null before then.
            LinearLayout.LayoutParams tv1Params = (LinearLayout.LayoutParams) tv1.getLayoutParams();
            tv1Params.setMargins(0, 0, 0, DpUtil.dpToPx(this, 4));
            tv1.setLayoutParams(tv1Params);

            LinearLayout.LayoutParams tv2Params = (LinearLayout.LayoutParams) tv2.getLayoutParams();
            tv2Params.setMargins(0, 0, 0, DpUtil.dpToPx(this, 14));
            tv2.setLayoutParams(tv2Params);
            // Only the value view is returned, so callers can tag or edit the shown value but not
            // its label.
            return tv2;
        }
        return null;
    }

    // Adds a label with a "-" placeholder value; both get ids so the value can be filled in later
    void setView(String label, int labelId, int valueId, ViewGroup rootView) {
        // No emptiness check is made here, so the pair is always added. findViewById returns the
        // first view with a given id, so the ids must be unique within rootView for the later
        // lookups to hit the right view.
        TextView tv1 = new TextView(this);
        tv1.setText(label);
        tv1.setId(labelId);
        tv1.setTextSize(12);
        tv1.setTextColor(getResources().getColor(R.color.text_light_gray));
        TextView tv2 = new TextView(this);
        tv2.setText("-");
        // The value view's id is the one the asynchronous callbacks search for when they replace
        // the "-".
        tv2.setId(valueId);

        tv2.setTextSize(14);
        tv2.setTextColor(getResources().getColor(R.color.text_black));
        rootView.addView(tv1);
        rootView.addView(tv2);
        // Same spacing as the String overload, 4dp under the label and 14dp under the value, so
        // placeholder rows line up with the other rows.
        LinearLayout.LayoutParams tv1Params = (LinearLayout.LayoutParams) tv1.getLayoutParams();
        tv1Params.setMargins(0, 0, 0, DpUtil.dpToPx(this, 4));
        tv1.setLayoutParams(tv1Params);

        LinearLayout.LayoutParams tv2Params = (LinearLayout.LayoutParams) tv2.getLayoutParams();
        tv2Params.setMargins(0, 0, 0, DpUtil.dpToPx(this, 14));
        tv2.setLayoutParams(tv2Params);
    }
}
