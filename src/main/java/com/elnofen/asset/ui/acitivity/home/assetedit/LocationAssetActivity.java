/*
 * Confirms that one location is assigned to a set of assets passed in by the caller. init reads
 * the asset list and the location from intent extras and shows them. Pressing the sure button
 * collects the asset ids and hands them to the presenter together with the coordinates and
 * "typeAsset". On success the presenter calls back Succsee, which returns a "refresh" result and
 * closes the screen.
 */
package com.elnofen.asset.ui.acitivity.home.assetedit;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.elnofen.asset.R;
import com.elnofen.asset.adapter.AssestSearchAdapter;
import com.elnofen.asset.base.DefaultTitleAndBackActivity;
import com.elnofen.asset.entity.AssetList;
import com.elnofen.asset.entity.LocationInfo;
import com.elnofen.asset.present.LocationAssetPresent;
import com.elnofen.asset.present.impl.LocationAssetPresentImpl;
import com.elnofen.asset.util.ToastUtil;
import com.elnofen.asset.view.LocationAssetView;

import java.util.ArrayList;
import java.util.List;

public class LocationAssetActivity extends DefaultTitleAndBackActivity implements LocationAssetView {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    /**
     * Created only when the intent carries an asset list.
     */
    AssestSearchAdapter adapter;
    List<AssetList.RecordsBean> list;
    LocationAssetPresent present;
    LocationInfo locationInfo;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_location_asset;
    }

    @Override
    protected void init() {
        // A typeAsset of 1 swaps in the rent unit title; other values leave tvTitle unchanged.
        if (getIntent().getIntExtra("typeAsset", 0) == 1) {
            tvTitle.setText(getString(R.string.rent_unit_location));
        }
        // This is null when the caller passed no "assetListData". The list is then neither shown
        // nor sent.
        list = getIntent().getParcelableArrayListExtra("assetListData");
        if (list != null) {
            adapter = new AssestSearchAdapter(this, list, rv);
            rv.setAdapter(adapter);
            rv.setLayoutManager(new LinearLayoutManager(this));
        }
        // A missing location leaves the name and address views unchanged and blocks sending.
        locationInfo = (LocationInfo) getIntent().getSerializableExtra("location");
        if(locationInfo!=null){
            tvAddress.setText(locationInfo.getAddress());
            tvName.setText(locationInfo.getName());
        }
        present = new LocationAssetPresentImpl(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Here typeAsset 1 means rent unit and every other value means asset. onPause repeats the
        // same test, so the start and end names match.
        if (getIntent().getIntExtra("typeAsset", 0) == 1) {
            StatService.onPageStart(this, getString(R.string.rent_unit_map_sure));
        } else {
            StatService.onPageStart(this, getString(R.string.asset_map_sure));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (getIntent().getIntExtra("typeAsset", 0) == 1) {
            StatService.onPageEnd(this, getString(R.string.rent_unit_map_sure));
        } else {
            StatService.onPageEnd(this, getString(R.string.asset_map_sure));
        }
    }

    @OnClick({R.id.tv_sure})
    void onClick(View view) {
        if (view.getId() == R.id.tv_sure) {
            // Without both the assets and the location there is nothing to send, so the click is
            // ignored.
            if (this.list == null || locationInfo == null) {
                return;
            }
            // This local list of id strings hides the field, so the asset records are reached
            // through this.list. For example, records with ids 3 and 8 give ["3", "8"].
            List<String> list = new ArrayList<>();
            for (int i = 0; i < this.list.size(); i++) {
                list.add("" + this.list.get(i).getId());
            }
            present.sendLocation(list, locationInfo.getLonTitude(), locationInfo.getLatitude(), getIntent().getIntExtra("typeAsset", 0));
        }
    }

    @Override
    public void Succsee() {
        ToastUtil.showTips(this, getString(R.string.location_success), R.mipmap.icon_finish);
        Intent intent = new Intent();
        intent.putExtra("refresh", "refresh");
        // AssetPhotoNewActivity's onActivityResult checks only the "refresh" extra, not this
        // result code of 0.
        setResult(0, intent);
        finish();
    }

}
