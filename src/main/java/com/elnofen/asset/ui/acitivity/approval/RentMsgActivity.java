/*
 * Shows one renter's details and a list of related records on a single screen. The upper section
 * is built row by row in the llMsg container by setView, from a renter passed in the "renter"
 * extra or loaded later through the presenter and delivered to showRenter. A type of 0 gives
 * personal fields, and any other type gives unit and agent fields. For a person, the sex label
 * comes from an asynchronous dictionary request keyed by the "tenantId" extra, so those rows are
 * appended last. The lower RecyclerView is filled by showData whenever a non-empty "renterId"
 * extra is supplied.
 */
package com.elnofen.asset.ui.acitivity.approval;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.elnofen.asset.R;
import com.elnofen.asset.base.BaseActivity;
import com.elnofen.asset.base.BaseObjectModel;
import com.elnofen.asset.dialog.RentMsgAdapter;
import com.elnofen.asset.entity.process.ApprovaRentData;
import com.elnofen.asset.entity.process.Dic;
import com.elnofen.asset.entity.process.RenterMsgData;
import com.elnofen.asset.net.BaseSubscriber;
import com.elnofen.asset.net.NetworkManager;
import com.elnofen.asset.present.RentMsgPresent;
import com.elnofen.asset.present.impl.RentMsgPresentImp;
import com.elnofen.asset.util.DpUtil;
import com.elnofen.asset.view.RentMsgView;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RentMsgActivity extends BaseActivity implements RentMsgView {

    @BindView(R.id.ll_msg)
    LinearLayout llMsg;
    @BindView(R.id.rv_rent)
    RecyclerView rvRent;

    /**
     * Created in init with this activity as its view; results come back through the RentMsgView
     * callbacks showData and showRenter.
     */
    RentMsgPresent present;

    RentMsgAdapter adapter;
    /**
     * Shared by reference with the adapter, so showData can append to it and then notify;
     * replacing the instance would disconnect it from the adapter.
     */
    List<RenterMsgData.DataBean> list;
    /**
     * The renter on display, from the "renter" extra or set in showRenter; the dictionary callback
     * in init reads its sex and low-income values.
     */
    ApprovaRentData.ProcessDataBean.DataBean.TenantAssetDealRenterDTO data;


    @Override
    protected int setLayoutId() {
        return R.layout.activity_rent_msg;
    }

    @Override
    protected void init() {
        // The presenter, list and adapter are set up before any load starts, so showData always
        // finds an attached adapter.
        present = new RentMsgPresentImp(this);
        list = new ArrayList<>();
        adapter = new RentMsgAdapter(this, list);
        rvRent.setAdapter(adapter);
        rvRent.setLayoutManager(new LinearLayoutManager(this));


        // A null result here means the renter must be fetched by id instead, in the else branch
        // below.
        data = getIntent().getParcelableExtra("renter");
        if (data != null) {
            // Only type 0 counts as a person; every other value, including unexpected ones, is
            // shown as a unit.
            if (data.getType() == 0) {
                setView(getString(R.string.renter_type), getString(R.string.person), llMsg);
            } else {
                setView(getString(R.string.renter_type), getString(R.string.unit), llMsg);
            }
            // Rows appear in the order setView is called, because each call appends a title and a
            // content view to llMsg.
            if (data.getType() == 0) {
                setView(getString(R.string.renter), data.getName(), llMsg);
                setView(getString(R.string.renter_adderss), data.getRenterAddress(), llMsg);
                setView(getString(R.string.renter_phone), data.getRenterPhone(), llMsg);
                setView(getString(R.string.telephone), data.getTelphone(), llMsg);
                setView(getString(R.string.id_card_type), data.getRenterCredentialType(), llMsg);
                setView(getString(R.string.id_card), data.getCredentialNo(), llMsg);
                // Showing the sex label needs the tenant's dictionary, so the request is made only
                // when a non-empty "tenantId" extra exists.
                if (getIntent().getStringExtra("tenantId") != null && !getIntent().getStringExtra("tenantId").isEmpty()) {
                    // The request runs on the IO scheduler and delivers on the main thread, so
                    // setView in onNext may touch views directly.
                    NetworkManager.getInstance().getDic(getIntent().getStringExtra("tenantId")).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                            .subscribe(new BaseSubscriber<BaseObjectModel<Dic>>(this) {
                                @Override
                                public void onNext(BaseObjectModel<Dic> data) {
                                    super.onNext(data);
                                    // Any code other than "0" adds neither the sex row nor the
                                    // low-income row.
                                    if (data.code.equals("0")) {
                                        // The renter's sex value is matched against the values in
                                        // the dictionary's "0008" entry, and the matching
                                        // element's name is what gets displayed.
                                        Dic.dicCodeBean[] dicBeen = data.data.getDict().get("0008");
                                        boolean isShow = false;
                                        for (Dic.dicCodeBean dicCodeBean : dicBeen) {
                                            // RentMsgActivity.this is needed because the callback
                                            // parameter named data hides the renter field.
                                            if (dicCodeBean.getValue().equals(RentMsgActivity.this.data.getRenterSex())) {
                                                setView(getString(R.string.sex), dicCodeBean.getName(), llMsg);
                                                isShow = true;
                                                break;
                                            }
                                        }
                                        // With no matching value the sex row still appears, with
                                        // "-" as its content.
                                        if (!isShow) {
                                            setView(getString(R.string.sex), null, llMsg);
                                        }
                                        // The low-income row is added only after the response
                                        // arrives, so it always lands after the sex row and after
                                        // every row added synchronously.
                                        setView(getString(R.string.is_low), RentMsgActivity.this.data.getLowIncome(), llMsg);
                                    }
                                }
                            });
                } else {
                    // Without a tenantId no lookup is possible, so the sex row shows "-" and the
                    // low-income row follows at once.
                    setView(getString(R.string.sex), null, llMsg);
                    setView(getString(R.string.is_low), data.getLowIncome(), llMsg);
                }


            } else {
                setView(getString(R.string.unit_name), data.getCompanyName(), llMsg);
                setView(getString(R.string.unit_phone), data.getCompanyPhone(), llMsg);
                setView(getString(R.string.telephone), data.getTelphone(), llMsg);
                setView(getString(R.string.unit_address), data.getCompanyAddress(), llMsg);
                setView(getString(R.string.unit_type), data.getCompanyType(), llMsg);
                setView(getString(R.string.unit_card), data.getCompanyCredentialNo(), llMsg);
                setView(getString(R.string.agent_name), data.getAgent(), llMsg);
                setView(getString(R.string.agent_id_card_type), data.getAgentCredentialType(), llMsg);
                setView(getString(R.string.agent_id_card), data.getAgentCredentialNo(), llMsg);
                setView(getString(R.string.agent_phone), data.getAgentPhone(), llMsg);
            }
        } else {
            // With no renter in the intent, the presenter is asked to load it by id; nothing is
            // rendered here when that id is also missing.
            if (getIntent().getStringExtra("renterId") != null && !getIntent().getStringExtra("renterId").isEmpty()) {
                present.getPerson(getIntent().getStringExtra("renterId"));
            }
        }

        // This runs whether or not the renter came from the intent, and it fills the lower list
        // through showData.
        if (getIntent().getStringExtra("renterId") != null && !getIntent().getStringExtra("renterId").isEmpty()) {
            present.getData(getIntent().getStringExtra("renterId"));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts page statistics under the renter_msg name; onPause ends it under the same name,
        // and the two must match for the page time to be recorded.
        StatService.onPageStart(this, getString(R.string.renter_msg));
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, getString(R.string.renter_msg));
    }

    /**
     * Appends a small gray title above a larger black value, with a 4dp gap below the title and
     * 14dp below the value.
     */
    void setView(String title, String content, ViewGroup llMsg) {
        TextView tvTitle = new TextView(this);
        tvTitle.setText(title);
        tvTitle.setTextSize(12);
        tvTitle.setTextColor(getResources().getColor(R.color.text_light_gray));
        TextView tvContent = new TextView(this);
        // A null or empty value is shown as "-"; for example, a missing phone gives a phone title
        // over "-".
        if (content != null && !content.isEmpty()) {
            tvContent.setText(content);
        } else {
            tvContent.setText("-");
        }
        tvContent.setTextSize(14);
        tvContent.setTextColor(getResources().getColor(R.color.text_black));
        // The views are added before their layout params are read, because LinearLayout.addView is
        // what gives a view without params its LinearLayout.LayoutParams.
        llMsg.addView(tvTitle);
        llMsg.addView(tvContent);
        // The cast assumes the container is a LinearLayout, even though the parameter type is
        // ViewGroup.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tvTitle.getLayoutParams();
        params.setMargins(0, 0, 0, DpUtil.dpToPx(this, 4));
        tvTitle.setLayoutParams(params);
        params = (LinearLayout.LayoutParams) tvContent.getLayoutParams();
        params.setMargins(0, 0, 0, DpUtil.dpToPx(this, 14));
        tvContent.setLayoutParams(params);
    }

    @Override
    public void showData(List<RenterMsgData.DataBean> list) {
        if (list != null && list.size() > 0) {
            this.list.addAll(list);
        }
        // Notifies even when nothing was added, which simply redraws the current rows.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showRenter(ApprovaRentData.ProcessDataBean.DataBean.TenantAssetDealRenterDTO data) {
        // Stores the renter before rendering, then builds the same rows that init builds from the
        // intent extra.
        this.data = data;
        if (data != null) {
            if (data.getType() == 0) {
                setView(getString(R.string.renter_type), getString(R.string.person), llMsg);
            } else {
                setView(getString(R.string.renter_type), getString(R.string.unit), llMsg);
            }
            if (data.getType() == 0) {
                setView(getString(R.string.renter), data.getName(), llMsg);
                setView(getString(R.string.renter_adderss), data.getRenterAddress(), llMsg);
                setView(getString(R.string.renter_phone), data.getRenterPhone(), llMsg);
                setView(getString(R.string.telephone), data.getTelphone(), llMsg);
                setView(getString(R.string.id_card_type), data.getRenterCredentialType(), llMsg);
                setView(getString(R.string.id_card), data.getCredentialNo(), llMsg);

                // Same dictionary path as in init; here data is this method's own parameter,
                // because the callback parameter has a different name.
                if (getIntent().getStringExtra("tenantId") != null && !getIntent().getStringExtra("tenantId").isEmpty()) {
                    NetworkManager.getInstance().getDic(getIntent().getStringExtra("tenantId")).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                            .subscribe(new BaseSubscriber<BaseObjectModel<Dic>>(this) {
                                @Override
                                public void onNext(BaseObjectModel<Dic> payApplyModelBaseObjectModel) {
                                    super.onNext(payApplyModelBaseObjectModel);
                                    if (payApplyModelBaseObjectModel.code.equals("0")) {
                                        Dic.dicCodeBean[] dicBeen = payApplyModelBaseObjectModel.data.getDict().get("0008");
                                        boolean isShow = false;
                                        for (Dic.dicCodeBean dicCodeBean : dicBeen) {
                                            if (dicCodeBean.getValue().equals(data.getRenterSex())) {
                                                setView(getString(R.string.sex), dicCodeBean.getName(), llMsg);
                                                isShow = true;
                                                break;
                                            }
                                        }
                                        if (!isShow) {
                                            setView(getString(R.string.sex), null, llMsg);
                                        }
                                        setView(getString(R.string.is_low), data.getLowIncome(), llMsg);
                                    }
                                }
                            });
                } else {
                    setView(getString(R.string.sex), null, llMsg);
                    setView(getString(R.string.is_low), data.getLowIncome(), llMsg);
                }
            } else {
                setView(getString(R.string.unit_name), data.getCompanyName(), llMsg);
                setView(getString(R.string.unit_phone), data.getCompanyPhone(), llMsg);
                setView(getString(R.string.telephone), data.getTelphone(), llMsg);
                setView(getString(R.string.unit_address), data.getCompanyAddress(), llMsg);
                setView(getString(R.string.unit_type), data.getCompanyType(), llMsg);
                setView(getString(R.string.unit_card), data.getCompanyCredentialNo(), llMsg);
                setView(getString(R.string.agent_name), data.getAgent(), llMsg);
                setView(getString(R.string.agent_id_card_type), data.getAgentCredentialType(), llMsg);
                setView(getString(R.string.agent_id_card), data.getAgentCredentialNo(), llMsg);
                setView(getString(R.string.agent_phone), data.getAgentPhone(), llMsg);
            }
        }
    }

    @OnClick(R.id.iv_back)
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
