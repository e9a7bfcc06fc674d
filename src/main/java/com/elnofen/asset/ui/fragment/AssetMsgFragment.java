/*
 * Fetches one asset's base information through a presenter and shows it in a list that does not
 * scroll vertically. The asset id and type travel from the constructor through the argument
 * Bundle. init restores them, creates an empty holder for the adapter and starts the request.
 * showData fills that holder and redraws, and getData repeats the request on demand.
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

public class AssetMsgFragment extends BaseFragment implements AssetMsgView {


    @BindView(R.id.rv)
    RecyclerView rv;
    AssetInfoAdapter adapter;
    AssetBaseInfo data;
    long assetId;
    int type;
    AssetMsgPresentImpl present;

    public AssetMsgFragment(@NonNull long assetId, @NonNull int type) {
        this.assetId = assetId;
        this.type = type;
        Bundle args = new Bundle();
        args.putLong("assetId", assetId);
        args.putInt("type", type);
        setArguments(args);
    }

    /**
     * The system rebuilds the fragment with the no-arg form; init reads assetId and type back
     * from the arguments.
     */
    public AssetMsgFragment() {
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_asset_msg;
    }

    @Override
    protected void init() {
        assetId = getArguments().getLong("assetId");
        type = getArguments().getInt("type");
        // The holder starts empty and is handed to the adapter; showData later writes into this
        // same instance.
        data = new AssetBaseInfo();
        adapter = new AssetInfoAdapter(getActivity(), data);
        rv.setAdapter(adapter);
        rv.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        present = new AssetMsgPresentImpl(this, getActivity());
        present.getData(assetId, type);
    }

    @Override
    public void showData(AssetBaseInfo data, int typeVisi) {
        // Fields and records are copied into the existing holder instead of replacing it, because
        // the adapter was built around that object. A null response keeps the previous contents
        // but still redraws.
        if (data != null) {
            this.data.setFields(data.getFields());
            this.data.setRecords(data.getRecords());
        }
        adapter.notifyDataSetChanged();
    }

    public void getData() {
        // present is null until init runs, so a call before then does nothing.
        if (present != null) {
            present.getData(assetId, type);
        }
    }
}
