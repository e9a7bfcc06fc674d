/*
 * Shows an approval that restores rental for a set of units, on top of the shared approval screen
 * from ApprovalActivity. init inflates this screen's layout into the inherited llContent, and
 * showApprovaRestoreRentData later receives the unit ids. It then shows the unit count, keeps the
 * ids for the unit-list click, and posts them as JSON to load the reasons listed in rvReason.
 * Tapping the asset row opens ApprovalListActivity only after ids have arrived.
 */
package com.elnofen.asset.ui.acitivity.approval;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.elnofen.asset.R;
import com.elnofen.asset.adapter.approval.PauseRentAdapter;
import com.elnofen.asset.base.ApprovalActivity;
import com.elnofen.asset.base.BaseObjectModel;
import com.elnofen.asset.entity.process.RestoreRentReason;
import com.elnofen.asset.net.BaseSubscriber;
import com.elnofen.asset.net.NetworkManager;
import com.elnofen.asset.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 恢复出租审批
 */
public class RestoreRentApprovalActivity extends ApprovalActivity {

    LinearLayout llAsset;
    TextView tvAssetNum;
    RecyclerView rvReason;

    PauseRentAdapter adapterReason;
    List<RestoreRentReason> listReason;

    /**
     * Stays null until a non-empty id list is delivered, which keeps the asset row click from
     * doing anything before that.
     */
    ArrayList<String> listId;

    @Override
    protected void init() {
        super.init();
        // The inflated view is added to llContent before the views are looked up, so the
        // activity's findViewById can reach them.
        View v = LayoutInflater.from(this).inflate(R.layout.activity_restore_rent_approval, null);
        llContent.addView(v);
        tvAssetNum = findViewById(R.id.tv_asset_num);
        rvReason = findViewById(R.id.rv_reason);
        llAsset = findViewById(R.id.ll_asset);
        listReason = new ArrayList<>();
        adapterReason = new PauseRentAdapter(this, listReason);
        rvReason.setAdapter(adapterReason);
        rvReason.setLayoutManager(new LinearLayoutManager(this));
        llAsset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no ids yet, the click is ignored.
                if (listId != null) {
                    Intent intent = new Intent(RestoreRentApprovalActivity.this, ApprovalListActivity.class);
                    intent.putExtra("approval_id", getString(R.string.rent_units));
                    intent.putStringArrayListExtra("rentUnitIds", listId);
                    intent.putExtra("typeId", 0);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void showApprovaRestoreRentData(List<String> list) {
        if (list != null && list.size() > 0) {
            listId = new ArrayList<>();
            listId.addAll(list);
            // The count is prefixed to the place string, for example 3 ids give "3" followed by
            // that text.
            tvAssetNum.setText(list.size() + getString(R.string.place));
            /**
             * 获取事由
             */
            String json = new Gson().toJson(list);
            // The ids are sent as a JSON array body, for example two ids become ["a","b"].
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
            NetworkManager.getInstance().getRestoreRentList(requestBody).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new BaseSubscriber<BaseObjectModel<List<RestoreRentReason>>>(this) {
                @Override
                public void onNext(BaseObjectModel<List<RestoreRentReason>> data) {
                    super.onNext(data);
                    if (data.code.equals("0")) {
                        if (data.data != null && data.data.size() > 0) {
                            // Reasons are appended to the existing list rather than replacing it,
                            // and an empty result leaves the list unchanged.
                            listReason.addAll(data.data);
                            adapterReason.notifyDataSetChanged();
                        }
                    } else {
                        // A non-"0" code shows the server message and leaves the reason list as it
                        // was.
                        ToastUtil.getInstance(RestoreRentApprovalActivity.this).showShortToast(data.msg);
                    }
                }
            });
        } else {
            // A null or empty list shows a count of zero and sends no request.
            tvAssetNum.setText("0" + getString(R.string.place));
        }
    }
}
