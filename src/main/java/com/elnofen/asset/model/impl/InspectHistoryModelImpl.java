/*
 * Loads inspection data for a map screen in two ways. The first is a paged history list fetched
 * directly. The second is an asset list that needs the device's current location first. Both
 * requests run on an io thread and report to the InspectHistoryListener on the main thread.
 */
package com.elnofen.asset.model.impl;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.elnofen.asset.base.BaseListModel;
import com.elnofen.asset.base.BaseObjectModel;
import com.elnofen.asset.entity.AssetList;
import com.elnofen.asset.entity.InspectHistoryInMap;
import com.elnofen.asset.model.InspectHistoryModel;
import com.elnofen.asset.net.BaseSubscriber;
import com.elnofen.asset.net.NetworkManager;
import com.elnofen.asset.present.InspectHistoryListener;
import com.elnofen.asset.util.GetGPSUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class InspectHistoryModelImpl implements InspectHistoryModel {
    Context context;
    InspectHistoryListener listener;

    public InspectHistoryModelImpl(Context context, InspectHistoryListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void getHistoryList(int page) {
        NetworkManager.getInstance().getInspectHistoryInMap(page).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new BaseSubscriber<BaseListModel<InspectHistoryInMap>>(context) {
            @Override
            public void onSuccess(BaseListModel<InspectHistoryInMap> model) {
                super.onSuccess(model);
                // page is forwarded unchanged, and the list unwrapped from BaseListModel goes
                // straight to showListInMap.
                listener.showListInMap(model.getList());
            }
        });
    }

    @Override
    public void getList(final double longitude, final double latitude, final int current, final int size) {
        // The callback is registered on the shared GetGPSUtil instance before getGpsWithGD starts
        // locating. The asset request is therefore only sent once a fix is reported.
        GetGPSUtil.getInstance().setCallback(new GetGPSUtil.Callback() {
            @Override
            public void callback(AMapLocation aMapLocation) {
                // Sends the device position from the fix first and the caller's longitude and
                // latitude second. current and size are passed through for paging.
                NetworkManager.getInstance().getlistCoordinate(aMapLocation.getLongitude(),aMapLocation.getLatitude(),longitude,latitude, current, size, null,3).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new BaseSubscriber<BaseObjectModel<AssetList>>(context,false){
                    @Override
                    public void onSuccess(BaseObjectModel<AssetList> model) {
                        super.onSuccess(model);
                        listener.showAssetList(model.data);
                    }
                });
            }
        });
        GetGPSUtil.getInstance().getGpsWithGD(context);
    }
}
