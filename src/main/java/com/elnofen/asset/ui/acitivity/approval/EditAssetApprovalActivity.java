/*
 * Shows an asset-edit approval as a field-by-field diff between the asset as currently stored and
 * the values submitted for approval. showInputApprovalData takes the submitted data and fetches
 * the stored asset. dealMsg then files each changed field as a ChangeData row into one of four
 * section lists, or into listBynamicData for the category columns. City and manager rows first
 * hold raw ids; getCityTown and getUserDetail, chained through nested network calls, rewrite them
 * with area names, nicknames and phone numbers. Each chain that completes ends in setList, which
 * adds the labelled category rows, binds the four RecyclerViews and hides empty sections. Every
 * subscription observes on the main thread, so the shared lists are only changed there.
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
import com.elnofen.asset.adapter.ChangeAdapter;
import com.elnofen.asset.base.ApprovalActivity;
import com.elnofen.asset.base.BaseObjectModel;
import com.elnofen.asset.entity.TownMsg;
import com.elnofen.asset.entity.UserDetail;
import com.elnofen.asset.entity.process.ApprovalInputData;
import com.elnofen.asset.entity.process.AssetInfo;
import com.elnofen.asset.entity.process.BynamicData;
import com.elnofen.asset.entity.process.ChangeData;
import com.elnofen.asset.net.BaseSubscriber;
import com.elnofen.asset.net.NetworkManager;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Reuses the ApprovalActivity frame: its own layout is inflated into the inherited llContent, and
 * it overrides showInputApprovalData to fill that layout with change rows.
 */
public class EditAssetApprovalActivity extends ApprovalActivity {

    /**
     * Shows how many assets this approval covers; it is set to one once the submitted data carries
     * an asset id.
     */
    TextView tvAssetNum;

    /**
     * One RecyclerView per section; each gets its ChangeAdapter only in setList, after the lookups
     * for ids in that section have finished.
     */
    RecyclerView rvBaseInfo, rvAssetInfo, rvFinanceMsg, rvSafeInfo;
    /**
     * Adapters are built in setList over the section lists, so each call to setList replaces the
     * previous ones.
     */
    ChangeAdapter adapterBaseInfo, adapterAssetInfo, adapterFinanceMsg, adapterSafeInfo;

    /**
     * Section containers; setList hides each one whose list ended up empty, so a section with no
     * changed fields is not shown.
     */
    LinearLayout llAssetInfo, llBaseInfo, llFinanceMsg, llSafeInfo;

    /**
     * Tappable asset row; it opens the approval list for the asset once assetId is known.
     */
    LinearLayout llAsset;

    /**
     * Change rows per section. listBynamicData holds the category rows under their raw column
     * names and is never bound itself; setList copies the rows it can label into listBaseInfo.
     */
    List<ChangeData> listBaseInfo, listAssetInfo, listFinanceMsg, listSafeInfo, listBynamicData;

    /**
     * Id of the edited asset, null until showInputApprovalData reads one from the submitted data;
     * the click handler checks it.
     */
    String assetId;

    @Override
    protected void init() {
        // The lists are created ahead of super.init(), so they exist before anything the base
        // initialization starts could reach dealMsg or setList.
        listBaseInfo = new ArrayList<>();
        listAssetInfo = new ArrayList<>();
        listFinanceMsg = new ArrayList<>();
        listSafeInfo = new ArrayList<>();
        listBynamicData = new ArrayList<>();

        super.init();

        // Inflated without a parent and then added to the inherited llContent, so the edit layout
        // sits inside the base approval frame; the findViewById calls below rely on it being added
        // first.
        llContent.addView(LayoutInflater.from(this).inflate(R.layout.activity_edit_asset, null));
        tvAssetNum = findViewById(R.id.tv_asset_num);

        rvBaseInfo = findViewById(R.id.rv_base_info);
        rvAssetInfo = findViewById(R.id.rv_asset_info);
        rvFinanceMsg = findViewById(R.id.rv_finance_msg);
        rvSafeInfo = findViewById(R.id.rv_safe_info);

        llBaseInfo = findViewById(R.id.ll_base_info);
        llAssetInfo = findViewById(R.id.ll_asset_info);
        llFinanceMsg = findViewById(R.id.ll_finance_msg);
        llSafeInfo = findViewById(R.id.ll_safe_info);

        llAsset = findViewById(R.id.ll_asset);
        // Tapping the asset row starts ApprovalListActivity for this asset.
        llAsset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before the data has loaded, or for an approval without an asset id, do
                // nothing.
                if (assetId != null && !assetId.isEmpty()) {
                    Intent intent2 = new Intent(EditAssetApprovalActivity.this, ApprovalListActivity.class);

                    // The approval id extra is sent as an empty string; only the asset id carries
                    // a value.
                    intent2.putExtra("approval_id", "");
                    intent2.putExtra("assetId", assetId);
                    startActivity(intent2);

                }
            }
        });


    }

    //input data页面对比信息加载
    @Override
    public void showInputApprovalData(ApprovalInputData data) {
        // Nothing is compared or bound when the payload has no data block, so the sections then
        // never receive adapters.
        if (data.getProcessData().getData() != null) {
            if (data.getProcessData().getData().getAssetId() != null) {
                // The count is fixed at one because the payload carries a single asset id.
                tvAssetNum.setText("1" + getString(R.string.place));
                // Kept for the asset row's click handler.
                assetId = data.getProcessData().getData().getAssetId();
            }

            // afterBean is the submitted, pending version; the stored version is fetched next and
            // compared field by field against it.
            ApprovalInputData.ProcessDataBean.DataBean afterBean = data.getProcessData().getData();
            //获取当前作为bean
            NetworkManager.getInstance().getEditAssetData(afterBean.getAssetId())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new BaseSubscriber<BaseObjectModel<AssetInfo>>(this) {
                        @Override
                        public void onNext(BaseObjectModel<AssetInfo> beforeModel) {
                            super.onNext(beforeModel);
                            // assetInfo is the stored, before version of the asset.
                            AssetInfo assetInfo = beforeModel.data;
                            //对比选项是否不同------------city
                            if (assetInfo.getCity() != null) {
                                // The city row first carries town ids on both sides; getCityTown
                                // later swaps them for readable area paths.
                                dealMsg(assetInfo.getCity().getTownId(), afterBean.getCity(), getString(R.string.city), listBaseInfo);
                            } else {
                                // A stored asset without a city compares as null, so a newly set
                                // city shows up as an addition.
                                dealMsg(null, afterBean.getCity(), getString(R.string.city), listBaseInfo);
                            }
                            dealMsg(assetInfo.getAddress(), afterBean.getAddress(), getString(R.string.address), listBaseInfo);
                            dealMsg(assetInfo.getOldAddress(), afterBean.getOldAddress(), getString(R.string.old_address), listBaseInfo);
                            dealMsg(assetInfo.getType(), afterBean.getType(), getString(R.string.type), listBaseInfo);
                            dealMsg(assetInfo.getCode(), afterBean.getCode(), getString(R.string.code), listBaseInfo);
                            dealMsg(assetInfo.getInvoiceUnitName(), afterBean.getInvoiceUnitName(), getString(R.string.invoice_unit_name), listBaseInfo);
                            dealMsg(assetInfo.getAssetTaxRate(), afterBean.getAssetTaxRate(), getString(R.string.asset_tax_rate), listBaseInfo);
                            dealMsg(assetInfo.getCoverArea(), afterBean.getCoverArea(), getString(R.string.cover_area), listBaseInfo);
                            dealMsg(assetInfo.getBuildStruct(), afterBean.getBuildStruct(), getString(R.string.build_struct), listBaseInfo);
                            dealMsg(assetInfo.getNature(), afterBean.getNature(), getString(R.string.nature_type), listBaseInfo);
                            dealMsg(assetInfo.getAssetUse(), afterBean.getAssetUse(), getString(R.string.asset_use), listBaseInfo);
                            dealMsg(assetInfo.getDecorate(), afterBean.getDecorate(), getString(R.string.decorate), listBaseInfo);
                            dealMsg(assetInfo.getTotalFloor(), afterBean.getTotalFloor(), getString(R.string.total_floor), listBaseInfo);
                            dealMsg(assetInfo.getCurFloor(), afterBean.getCurFloor(), getString(R.string.cur_floor), listBaseInfo);
                            dealMsg(assetInfo.getHouseType(), afterBean.getHouseType(), getString(R.string.house_type), listBaseInfo);
                            dealMsg(assetInfo.getFrontage(), afterBean.getFrontage(), getString(R.string.frontage), listBaseInfo);
                            // Manager and manager phone both compare the manager id, so the two
                            // rows appear together holding raw ids; getUserDetail later fills them
                            // with nickname and phone.
                            dealMsg(assetInfo.getManagerId(), afterBean.getManagerId(), getString(R.string.manager), listBaseInfo);
                            dealMsg(assetInfo.getManagerId(), afterBean.getManagerId(), getString(R.string.manager_phone), listBaseInfo);
                            dealMsg(assetInfo.getArchiveCode(), afterBean.getArchiveCode(), getString(R.string.archiveCode), listBaseInfo);
                            dealMsg(assetInfo.getOriginalUnit(), afterBean.getOriginalUnit(), getString(R.string.original_unit), listBaseInfo);
                            dealMsg(assetInfo.getInsideArea(), afterBean.getInsideArea(), getString(R.string.inside_area), listBaseInfo);
                            dealMsg(assetInfo.getPublicArea(), afterBean.getPublicArea(), getString(R.string.public_area), listBaseInfo);
                            dealMsg(assetInfo.getRemark(), afterBean.getRemark(), getString(R.string.base_remark), listBaseInfo);

                            // Category rows use their raw column names as the row name so that
                            // setList can match them to the labels returned by getBynamicData.
                            dealMsg(assetInfo.getCategory1(), afterBean.getCategory1(), "category1", listBynamicData);
                            dealMsg(assetInfo.getCategory2(), afterBean.getCategory2(), "category2", listBynamicData);
                            dealMsg(assetInfo.getCategory3(), afterBean.getCategory3(), "category3", listBynamicData);

                            // From here through the dispute reason, rows go to the asset-info
                            // section.
                            dealMsg(assetInfo.getFczNo(), afterBean.getFczNo(), getString(R.string.fcz_no), listAssetInfo);
                            dealMsg(assetInfo.getFczRegisterDate(), afterBean.getFczRegisterDate(), getString(R.string.fcz_register_date), listAssetInfo);
                            dealMsg(assetInfo.getFczOfCompany(), afterBean.getFczOfCompany(), getString(R.string.fcz_of_company), listAssetInfo);
                            dealMsg(assetInfo.getTdNo(), afterBean.getTdNo(), getString(R.string.td_no), listAssetInfo);
                            dealMsg(assetInfo.getTdRegisterDate(), afterBean.getTdRegisterDate(), getString(R.string.td_register_date), listAssetInfo);
                            dealMsg(assetInfo.getTdOfCompany(), afterBean.getTdOfCompany(), getString(R.string.td_of_company), listAssetInfo);
                            dealMsg(assetInfo.getBdcNo(), afterBean.getBdcNo(), getString(R.string.bdc_no), listAssetInfo);
                            dealMsg(assetInfo.getBdcRegisterDate(), afterBean.getBdcRegisterDate(), getString(R.string.bdc_register_date), listAssetInfo);
                            dealMsg(assetInfo.getBdcOfCompany(), afterBean.getBdcOfCompany(), getString(R.string.bdc_of_company), listAssetInfo);
                            dealMsg(assetInfo.getFczTdArea(), afterBean.getFczTdArea(), getString(R.string.fcz_td_area), listAssetInfo);
                            dealMsg(assetInfo.getFczBuildArea(), afterBean.getFczBuildArea(), getString(R.string.fcz_build_area), listAssetInfo);
                            dealMsg(assetInfo.getTdUseType(), afterBean.getTdUseType(), getString(R.string.td_use_type), listAssetInfo);
                            dealMsg(assetInfo.getTdDesign(), afterBean.getTdDesign(), getString(R.string.td_design), listAssetInfo);
                            dealMsg(assetInfo.getTdPurpose(), afterBean.getTdPurpose(), getString(R.string.td_purpose), listAssetInfo);
                            dealMsg(assetInfo.getTdPlan(), afterBean.getTdPlan(), getString(R.string.td_plan), listAssetInfo);
                            dealMsg(assetInfo.getBdcAddress(), afterBean.getBdcAddress(), getString(R.string.bdc_address), listAssetInfo);
                            dealMsg(assetInfo.getTdExpire(), afterBean.getTdExpire(), getString(R.string.td_expire), listAssetInfo);
                            dealMsg(assetInfo.getPropertyRemark(), afterBean.getPropertyRemark(), getString(R.string.property_remark), listAssetInfo);
                            dealMsg(assetInfo.getIllustrate(), afterBean.getIllustrate(), getString(R.string.illustrate), listAssetInfo);
                            dealMsg(assetInfo.getBuildYear(), afterBean.getBuildYear(), getString(R.string.build_year), listAssetInfo);
                            dealMsg(assetInfo.getSourceType(), afterBean.getSourceType(), getString(R.string.source_type), listAssetInfo);
                            dealMsg(assetInfo.getSourceType(), afterBean.getSourceType(), getString(R.string.source_type), listAssetInfo);
                            dealMsg(assetInfo.getSourceCompany(), afterBean.getSourceCompany(), getString(R.string.source_company), listAssetInfo);
                            dealMsg(assetInfo.getPropertyCompany(), afterBean.getPropertyCompany(), getString(R.string.property_company), listAssetInfo);
                            // The dispute flag is a boolean, so it skips dealMsg: any difference
                            // adds a row, with both sides rendered by isTrue as yes or no labels.
                            if (assetInfo.isDispute() != afterBean.isDispute()) {
                                listAssetInfo.add(new ChangeData(getString(R.string.dispute), isTrue(assetInfo.isDispute()), isTrue(afterBean.isDispute())));
                            }
                            dealMsg(assetInfo.getDisputeReason(), afterBean.getDisputeReason(), getString(R.string.dispute_reason), listAssetInfo);

                            // These rows form the finance section.
                            dealMsg(assetInfo.getInputDate(), afterBean.getInputDate(), getString(R.string.input_time), listFinanceMsg);
                            dealMsg(assetInfo.getHistoryValue(), afterBean.getHistoryValue(), getString(R.string.history_value), listFinanceMsg);
                            dealMsg(assetInfo.getCoast(), afterBean.getCoast(), getString(R.string.coast), listFinanceMsg);
                            dealMsg(assetInfo.getUseLimit(), afterBean.getUseLimit(), getString(R.string.use_limit), listFinanceMsg);
                            dealMsg(assetInfo.getUsedLimit(), afterBean.getUsedLimit(), getString(R.string.used_limit), listFinanceMsg);
                            dealMsg(assetInfo.getTotalDepreciation(), afterBean.getTotalDepreciation(), getString(R.string.total_depreciation), listFinanceMsg);
                            dealMsg(assetInfo.getFinanceRemark(), afterBean.getFinanceRemark(), getString(R.string.finance_remark), listFinanceMsg);

                            // These rows form the safety section.
                            dealMsg(assetInfo.getGoodGrade(), afterBean.getGoodGrade(), getString(R.string.good_grade), listSafeInfo);
                            dealMsg(assetInfo.getDangerGrade(), afterBean.getDangerGrade(), getString(R.string.danger_grade), listSafeInfo);
                            dealMsg(assetInfo.getTroubleGrade(), afterBean.getTroubleGrade(), getString(R.string.trouble_grade), listSafeInfo);
                            dealMsg(assetInfo.getDutyPeople(), afterBean.getDutyPeople(), getString(R.string.duty_people_no_point), listSafeInfo);
                            dealMsg(assetInfo.getDutyPhone(), afterBean.getDutyPhone(), getString(R.string.duty_phone), listSafeInfo);


                            // The follow-up is chosen in the order city, then manager, then none.
                            // When the submitted city is set and the stored one is missing or not
                            // equal to it, getCityTown runs and itself decides whether the manager
                            // lookup comes next.
                            if ((assetInfo.getCity() == null && afterBean.getCity() != null) || (assetInfo.getCity() != null && afterBean.getCity() != null &&
                                    !assetInfo.getCity().equals(afterBean.getCity()))) {
                                // Passes the stored town id and both manager ids so that
                                // getCityTown can continue the chain on its own.
                                getCityTown(assetInfo.getCity() == null ? null : assetInfo.getCity().getTownId(), afterBean.getCity(), assetInfo.getManagerId(), afterBean.getManagerId());
                            } else {
                                // Same shape as the dealMsg test, so a lookup is only started when
                                // a manager row was actually added.
                                if ((assetInfo.getManagerId() == null && afterBean.getManagerId() != null) || (assetInfo.getManagerId() != null && afterBean.getManagerId() != null &&
                                !assetInfo.getManagerId().equals(afterBean.getManagerId()))) {
                                    getUserDetail(assetInfo.getManagerId(), afterBean.getManagerId());
                                } else {
                                    // No city or manager change to resolve, so the lists are bound
                                    // right away.
                                    setList();
                                }

                            }

                        }
                    });
        }
    }

    /**
     * Adds a row only when the submitted value is present and differs from the stored one.
     * Examples: stored null with submitted "5" adds a row, as does stored "5" with submitted "6".
     * Stored "5" with submitted "5" or null adds nothing. Stored null with submitted "" adds
     * nothing, but stored "5" with submitted "" adds a row, since emptiness is only checked when
     * nothing was stored. The list argument picks the section, whatever the parameter is called.
     */
    void dealMsg(String before, String after, String string, List<ChangeData> listBaseInfo) {
        if ((before == null && after != null && !after.isEmpty()) || (before != null && after != null &&
                !before.equals(after))) {
            listBaseInfo.add(new ChangeData(string, before, after));
        }
    }

    /**
     * Last step of every chain that completes: fetches labels for the dynamic columns, moves the
     * labelled category rows into the base section, then binds all four sections. The adapters
     * wrap the same lists that getCityTown and getUserDetail rewrote, so the readable values are
     * what gets shown.
     */
    void setList() {
        NetworkManager.getInstance().getBynamicData()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<List<BynamicData>>>(this) {
                    @Override
                    public void onNext(BaseObjectModel<List<BynamicData>> data) {
                        super.onNext(data);
                        // An empty or missing label list drops every category row, but the four
                        // sections are still bound below.
                        if (data.data != null && data.data.size() > 0) {
                            // Nested scan: each category row takes the label of the first entry
                            // whose column equals its name. For example, a row named "category2"
                            // is renamed and appended to listBaseInfo, while a row with no
                            // matching column is left out of every section.
                            for (ChangeData change : listBynamicData) {
                                for (BynamicData name : data.data) {
                                    if (change.getName().equals(name.getColumn())) {
                                        change.setName(name.getLabel());
                                        listBaseInfo.add(change);
                                        break;
                                    }
                                }
                            }
                        }

                        // Each section gets an adapter and a vertical LinearLayoutManager.
                        adapterAssetInfo = new ChangeAdapter(EditAssetApprovalActivity.this, listAssetInfo);
                        rvAssetInfo.setAdapter(adapterAssetInfo);
                        rvAssetInfo.setLayoutManager(new LinearLayoutManager(EditAssetApprovalActivity.this));
                        // Visibility is only ever set to GONE here, so a non-empty section keeps
                        // the visibility its layout gives it.
                        if (listAssetInfo.size() == 0) {
                            llAssetInfo.setVisibility(View.GONE);
                        }

                        // Base info is bound after the category rows were appended above, so those
                        // rows appear at the end of that section.
                        adapterBaseInfo = new ChangeAdapter(EditAssetApprovalActivity.this, listBaseInfo);
                        rvBaseInfo.setAdapter(adapterBaseInfo);
                        rvBaseInfo.setLayoutManager(new LinearLayoutManager(EditAssetApprovalActivity.this));
                        if (listBaseInfo.size() == 0) {
                            llBaseInfo.setVisibility(View.GONE);
                        }

                        adapterFinanceMsg = new ChangeAdapter(EditAssetApprovalActivity.this, listFinanceMsg);
                        rvFinanceMsg.setAdapter(adapterFinanceMsg);
                        rvFinanceMsg.setLayoutManager(new LinearLayoutManager(EditAssetApprovalActivity.this));
                        if (listFinanceMsg.size() == 0) {
                            llFinanceMsg.setVisibility(View.GONE);
                        }

                        adapterSafeInfo = new ChangeAdapter(EditAssetApprovalActivity.this, listSafeInfo);
                        rvSafeInfo.setAdapter(adapterSafeInfo);
                        rvSafeInfo.setLayoutManager(new LinearLayoutManager(EditAssetApprovalActivity.this));
                        if (listSafeInfo.size() == 0) {
                            llSafeInfo.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * 分为四种情况：
     * 1）以前空，后来非空
     * 2）以前非空，后来非空，值不同
     * 3）以前非空，后来空
     * 4）以前空，后来空--------不作处理
     */
    void getUserDetail(String before, String after) {
        // With no stored manager, only the submitted user is fetched and the before side of both
        // manager rows shows "-". Otherwise the stored user is fetched first and the submitted
        // user inside its callback, so both are known before the rows are rewritten.
        if (before == null) {
            NetworkManager.getInstance().getUserDetail(after)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new BaseSubscriber<BaseObjectModel<UserDetail>>(this) {
                        @Override
                        public void onNext(BaseObjectModel<UserDetail> userBeforeModel) {
                            super.onNext(userBeforeModel);
                            // Only a "0" code continues; with any other code the chain ends here,
                            // setList is not called and the sections stay unbound.
                            if (userBeforeModel.code.equals("0")) {
                                // Rows are found by display name, the same string dealMsg was
                                // given, and only the first match is changed.
                                for (ChangeData data : listBaseInfo) {
                                    if (data.getName().equals(getString(R.string.manager))) {
                                        data.setBefore("-");
                                        data.setAfter(userBeforeModel.data.getNickname());
                                        break;
                                    }
                                }
                                for (ChangeData data : listBaseInfo) {
                                    if (data.getName().equals(getString(R.string.manager_phone))) {
                                        data.setBefore("-");
                                        data.setAfter(userBeforeModel.data.getPhone());
                                        break;
                                    }
                                }
                                // setList runs after both rows are rewritten, so the adapters show
                                // names rather than ids.
                                setList();
                            }
                        }
                    });
        } else {

            //--------------User
            NetworkManager.getInstance().getUserDetail(before)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new BaseSubscriber<BaseObjectModel<UserDetail>>(this) {
                        @Override
                        public void onNext(BaseObjectModel<UserDetail> userBeforeModel) {
                            super.onNext(userBeforeModel);
                            if (userBeforeModel.code.equals("0")) {
                                // u1 is kept for the inner callback, which needs the stored user's
                                // nickname and phone.
                                UserDetail u1 = userBeforeModel.data;
                                //获取填写作为的user
                                NetworkManager.getInstance().getUserDetail(after)
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribeOn(Schedulers.io())
                                        .subscribe(new BaseSubscriber<BaseObjectModel<UserDetail>>(EditAssetApprovalActivity.this) {
                                            @Override
                                            public void onNext(BaseObjectModel<UserDetail> userAfterModel) {
                                                super.onNext(userAfterModel);
                                                // The manager rows are rewritten only when both
                                                // lookups returned "0".
                                                if (userAfterModel.code.equals("0")) {
                                                    for (ChangeData data : listBaseInfo) {
                                                        if (data.getName().equals(getString(R.string.manager))) {
                                                            data.setBefore(u1.getNickname());
                                                            data.setAfter(userAfterModel.data.getNickname());
                                                            break;
                                                        }
                                                    }

                                                    for (ChangeData data : listBaseInfo) {
                                                        if (data.getName().equals(getString(R.string.manager_phone))) {
                                                            data.setBefore(u1.getPhone());
                                                            data.setAfter(userAfterModel.data.getPhone());
                                                            break;
                                                        }
                                                    }
                                                    setList();
                                                }
                                            }
                                        });
                            }
                        }
                    });
        }
    }

    /**
     * Turns town ids into area paths for the city row, then continues to the manager lookup or
     * straight to setList. With no stored town, only the submitted town is fetched. Otherwise the
     * stored town is fetched first, and the submitted one, if any, inside its callback.
     */
    void getCityTown(String before, String after, String beforeManager, String afterManager) {
        if (before == null) {
            NetworkManager.getInstance().getAreaByTown(after)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new BaseSubscriber<BaseObjectModel<TownMsg>>(this) {
                        @Override
                        public void onNext(BaseObjectModel<TownMsg> model) {
                            super.onNext(model);
                            if (model.code.equals("0")) {
                                // The path is built from the parts that are present, each followed
                                // by a dash except the town. For example, province P, city C, no
                                // county and town T give "P-C-T", while a missing town leaves a
                                // trailing dash, as in "P-C-".
                                StringBuilder builder;
                                builder = new StringBuilder();
                                if (model.data.getProvince() != null) {
                                    builder.append(model.data.getProvince()).append("-");
                                }
                                if (model.data.getCity() != null) {
                                    builder.append(model.data.getCity()).append("-");
                                }
                                if (model.data.getCounty() != null) {
                                    builder.append(model.data.getCounty()).append("-");
                                }
                                if (model.data.getTown() != null) {
                                    builder.append(model.data.getTown());
                                }
                                for (ChangeData data : listBaseInfo) {
                                    if (data.getName().equals(getString(R.string.city))) {
                                        // There was no stored town, so the before side shows "-".
                                        data.setBefore("-");
                                        data.setAfter(builder.toString());
                                        break;
                                    }
                                }

                                // After the city row is filled, the chain moves on to the manager
                                // lookup when a new id is set and differs, and otherwise binds the lists.
                                if (afterManager != null && (beforeManager == null || !beforeManager.equals(afterManager))) {
                                    // The manager ids travel through this callback, so
                                    // getUserDetail starts only once the city row has been
                                    // rewritten.
                                    getUserDetail(beforeManager, afterManager);
                                } else {
                                    setList();
                                }
                            }
                        }
                    });
        } else {
            // The stored town is resolved first; builder2 is read later by the nested callback,
            // which writes it into the before side.
            NetworkManager.getInstance().getAreaByTown(before)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new BaseSubscriber<BaseObjectModel<TownMsg>>(this) {
                        @Override
                        public void onNext(BaseObjectModel<TownMsg> model) {
                            super.onNext(model);
                            if (model.code.equals("0")) {
                                StringBuilder builder2;
                                builder2 = new StringBuilder();
                                if (model.data.getProvince() != null) {
                                    builder2.append(model.data.getProvince()).append("-");
                                }
                                if (model.data.getCity() != null) {
                                    builder2.append(model.data.getCity()).append("-");
                                }
                                if (model.data.getCounty() != null) {
                                    builder2.append(model.data.getCounty()).append("-");
                                }
                                if (model.data.getTown() != null) {
                                    builder2.append(model.data.getTown());
                                }


                                //after city为空
                                if (after == null) {
                                    // This branch covers a stored town with no submitted one: the
                                    // row shows the stored path against "-".
                                    for (ChangeData data : listBaseInfo) {
                                        if (data.getName().equals(getString(R.string.city))) {
                                            data.setBefore(builder2.toString());
                                            data.setAfter("-");
                                            break;
                                        }
                                    }
                                    // Unlike the other two exits, this test also goes on to the
                                    // lookup when the stored manager is set and the submitted one
                                    // is null. Equal ids, or two nulls, go straight to setList.
                                    if (beforeManager == null ? afterManager != null : !beforeManager.equals(afterManager)) {
                                        getUserDetail(beforeManager, afterManager);
                                    } else {
                                        setList();
                                    }
                                } else {//after city不为空，随之获取value
                                    // The submitted town is fetched only after the stored one
                                    // resolved, so both paths are ready when the row is rewritten.
                                    NetworkManager.getInstance().getAreaByTown(after)
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribeOn(Schedulers.io())
                                            .subscribe(new BaseSubscriber<BaseObjectModel<TownMsg>>(EditAssetApprovalActivity.this) {
                                                @Override
                                                public void onNext(BaseObjectModel<TownMsg> model) {
                                                    super.onNext(model);
                                                    // If this second lookup does not return "0", the
                                                    // city row keeps its raw ids and setList is not
                                                    // reached.
                                                    if (model.code.equals("0")) {
                                                        StringBuilder builder;
                                                        builder = new StringBuilder();
                                                        if (model.data.getProvince() != null) {
                                                            builder.append(model.data.getProvince()).append("-");
                                                        }
                                                        if (model.data.getCity() != null) {
                                                            builder.append(model.data.getCity()).append("-");
                                                        }
                                                        if (model.data.getCounty() != null) {
                                                            builder.append(model.data.getCounty()).append("-");
                                                        }
                                                        if (model.data.getTown() != null) {
                                                            builder.append(model.data.getTown());
                                                        }

                                                        for (ChangeData data : listBaseInfo) {
                                                            if (data.getName().equals(getString(R.string.city))) {
                                                                data.setBefore(builder2.toString());
                                                                data.setAfter(builder.toString());
                                                                break;
                                                            }
                                                        }

                                                        // A submitted manager id is required here, so a
                                                        // removed manager on its own leads to setList.
                                                        if ((beforeManager == null && afterManager != null) ||
                                                                (beforeManager != null && afterManager != null &&
                                                                        !beforeManager.equals(afterManager))) {
                                                            getUserDetail(beforeManager, afterManager);
                                                        } else {
                                                            setList();
                                                        }
                                                    }
                                                }
                                            });
                                }
                            }
                        }
                    });
        }
    }

    /**
     * Renders the dispute flag as the yes or no label shown on both sides of its row.
     */
    String isTrue(boolean b) {
        if (b)
            return "是";
        else
            return "否";
    }
}
