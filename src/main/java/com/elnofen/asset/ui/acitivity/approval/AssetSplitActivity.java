/*
 * Shows an asset split approval: the asset being split, its list of split items, and a few
 * properties of that asset fetched separately. init adds the layout to llContent and makes the
 * asset row open ApprovalListActivity for the stored assetId. showApprovalAssetSplitData records
 * that id and shows the items through AssetSplitAdapter. It then requests the asset's edit data
 * through NetworkManager to fill the area, source company and property company fields.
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
import com.elnofen.asset.adapter.approval.AssetSplitAdapter;
import com.elnofen.asset.base.ApprovalActivity;
import com.elnofen.asset.base.BaseObjectModel;
import com.elnofen.asset.entity.process.ApprovalAssetSplitData;
import com.elnofen.asset.entity.process.AssetInfo;
import com.elnofen.asset.net.BaseSubscriber;
import com.elnofen.asset.net.NetworkManager;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AssetSplitActivity extends ApprovalActivity {

    AssetSplitAdapter splitAdapter;

    TextView tvAssetNum;
    TextView tvFczBuildArea;
    TextView tvUnitFrom;
    TextView tvPropertyCompany;

    LinearLayout llAsset;

    RecyclerView rvDetail;

    /**
     * This is set only when the record carries a non-empty asset id; until then the asset row
     * ignores clicks.
     */
    String assetId;

    @Override
    protected void init() {
        super.init();
        llContent.addView(LayoutInflater.from(AssetSplitActivity.this).inflate(R.layout.activity_asset_split, null));

        // These lookups use the activity's findViewById rather than llContent, so they rely on the
        // added layout being part of the window's view tree.
        tvAssetNum = (TextView) findViewById(R.id.tv_asset_num);
        rvDetail = (RecyclerView) findViewById(R.id.rv_detail);

        tvFczBuildArea = (TextView) findViewById(R.id.tv_fcz_build_area);
        tvUnitFrom = (TextView) findViewById(R.id.tv_unit_from);
        tvPropertyCompany = (TextView) findViewById(R.id.tv_property_company);

        llAsset = findViewById(R.id.ll_asset);
        llAsset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (assetId != null && !assetId.isEmpty()) {
                    Intent i = new Intent(AssetSplitActivity.this, ApprovalListActivity.class);
                    // An empty label matches none of the cases in ApprovalListActivity, so it
                    // selects the default branch, which loads by the assetId extra.
                    i.putExtra("approval_id", "");
                    i.putExtra("assetId", assetId);
                    startActivity(i);
                }
            }
        });

    }


    @Override
    public void showApprovalAssetSplitData(ApprovalAssetSplitData res) {
        if (res.getProcessData().getData() != null) {

            if (res.getProcessData().getData().getAssetId() != null && !res.getProcessData().getData().getAssetId().isEmpty()) {
                assetId = res.getProcessData().getData().getAssetId();
                // The count is fixed at 1 when an id is present and 0 otherwise, since the record
                // holds a single asset id.
                tvAssetNum.setText("1" + getString(R.string.place));
            } else {
                tvAssetNum.setText("0" + getString(R.string.place));
            }

            // A new adapter is built on each call and replaces any earlier list of items.
            splitAdapter = new AssetSplitAdapter(AssetSplitActivity.this, res.getProcessData().getData().getItems());
            rvDetail.setAdapter(splitAdapter);
            rvDetail.setLayoutManager(new LinearLayoutManager(AssetSplitActivity.this));

            // Only null is excluded here, so an empty id still makes the request.
            if (res.getProcessData().getData().getAssetId() != null) {
                //展示其他部分
                NetworkManager.getInstance().getEditAssetData(res.getProcessData().getData().getAssetId()).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new BaseSubscriber<BaseObjectModel<AssetInfo>>(AssetSplitActivity.this) {
                    @Override
                    public void onNext(BaseObjectModel<AssetInfo> info) {
                        super.onNext(info);
                        // Fields are only filled when the response code is "0" and data is
                        // present; otherwise they keep their layout text.
                        if (info.code.equals("0")) {
                            if (info.data != null) {
                                // The area is a string, so "120" becomes "120" plus the square
                                // metre suffix, and an empty value gives "-".
                                setViewData(info.data.getFczBuildArea(), tvFczBuildArea, getString(R.string.square_meter));

                                setViewData(info.data.getSourceCompany(), tvUnitFrom, null);

                                setViewData(info.data.getPropertyCompany(), tvPropertyCompany, null);


                            }
                        }
                    }
                });
            }

        }

    }

    /**
     * Writes str followed by the optional suffix, or "-" when str is null or empty.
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
}
