/*
 * Shows two non-scrolling lists for one asset, a basic list and a license list, with the asset ID
 * taken from the fragment arguments. init gives each list its own AssetBaseInfo holder and
 * AssetInfoAdapter, then asks the presenter for both sets with type 1 and type 2. The presenter
 * replies through showData, which copies fields and records into the holder for that type and
 * refreshes that adapter.
 */
package com.elnofen.asset.ui.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.elnofen.asset.R;
import com.elnofen.asset.adapter.AssetInfoAdapter;
import com.elnofen.asset.base.BaseFragment;
import com.elnofen.asset.entity.AssetBaseInfo;
import com.elnofen.asset.present.impl.AssetMsgPresentImpl;
import com.elnofen.asset.view.AssetMsgView;

public class AssetBasicFragment extends BaseFragment implements AssetMsgView {
    @BindView(R.id.rv_license)
    RecyclerView rvLicense;
    @BindView(R.id.rv_basic)
    RecyclerView rvBasic;
    AssetInfoAdapter adapterBasic;
    AssetInfoAdapter adapterLicense;
    AssetMsgPresentImpl present;
    AssetBaseInfo dataBasic;
    AssetBaseInfo dataLicense;
    int type;
    long assetId;

    /**
     * A no-argument constructor lets the system recreate the fragment. In that case init reads
     * assetId and type back from the arguments.
     */
    public AssetBasicFragment() {

    }
    /**
     * The ID and type are also stored in the arguments bundle, because init reads them only from
     * there.
     */
    public AssetBasicFragment(@NonNull long assetId, @NonNull int type) {
        this.assetId = assetId;
        this.type = type;
        Bundle args = new Bundle();
        args.putLong("assetId", assetId);
        args.putInt("type", type);
        setArguments(args);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_asset_base;
    }

    @Override
    protected void init() {
        // Reading from the arguments lets a fragment recreated through the no-argument constructor
        // get the values its first instance was given.
        assetId = getArguments().getLong("assetId");
        type = getArguments().getInt("type");
        dataBasic = new AssetBaseInfo();
        adapterBasic = new AssetInfoAdapter(getActivity(), dataBasic);
        rvBasic.setAdapter(adapterBasic);
        // canScrollVertically returns false, so this list does not scroll on its own.
        rvBasic.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        dataLicense = new AssetBaseInfo();
        adapterLicense = new AssetInfoAdapter(getActivity(), dataLicense);
        rvLicense.setAdapter(adapterLicense);
        rvLicense.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        present = new AssetMsgPresentImpl(this, getActivity());

        // Two requests go out, 1 for basic and 2 for license; showData routes each reply by that
        // type value, not by the order replies arrive.
        present.getData(assetId,1);
        present.getData(assetId,2);

    }

    @Override
    public void showData(AssetBaseInfo data,int type) {
        // The type parameter, not the field, picks the list. Null data keeps the holder's previous
        // contents but still notifies, and any type other than 1 or 2 is ignored.
        if (type == 1) {
            if (data != null) {
                // Copying into the existing holder keeps the object the adapter was built with, so
                // notifyDataSetChanged shows the new contents.
                dataBasic.setFields(data.getFields());
                dataBasic.setRecords(data.getRecords());
            }

            adapterBasic.notifyDataSetChanged();
        }
        if (type == 2) {
            if (data != null) {
                dataLicense.setFields(data.getFields());
                dataLicense.setRecords(data.getRecords());
            }
            adapterLicense.notifyDataSetChanged();
        }

    }
}
