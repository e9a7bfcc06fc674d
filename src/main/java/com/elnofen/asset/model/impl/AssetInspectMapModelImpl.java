/*
 * Supplies map data for asset inspection. getLine sends the current position and the deal ids of
 * the listed inspection records as JSON and returns route lines. getAssetInspectRange fetches a
 * distance value. Both requests run on an io thread and report to the AssetInspectMapListener on
 * the Android main thread.
 */
package com.elnofen.asset.model.impl;

import android.content.Context;

import com.google.gson.Gson;
import com.elnofen.asset.base.BaseListModel;
import com.elnofen.asset.base.BaseObjectModel;
import com.elnofen.asset.entity.InspectList;
import com.elnofen.asset.entity.RoadLine;
import com.elnofen.asset.entity.RoadLineSend;
import com.elnofen.asset.model.AssetInspectMapModel;
import com.elnofen.asset.net.BaseSubscriber;
import com.elnofen.asset.net.NetworkManager;
import com.elnofen.asset.present.AssetInspectMapListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AssetInspectMapModelImpl implements AssetInspectMapModel {
    Context context;
    AssetInspectMapListener listener;

    public AssetInspectMapModelImpl(Context context, AssetInspectMapListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void getLine(double longitude, double latitude, List<InspectList.RecordsBean> records) {
        // Deal ids keep the order of the records, one per record, duplicates included. An empty
        // records list still sends a request, with an empty id list.
        List<Long> longs = new ArrayList<>();
        for (InspectList.RecordsBean recordsBean : records) {
            longs.add(recordsBean.getDealId());
        }
        RoadLineSend roadLineSend = new RoadLineSend();
        roadLineSend.setDealIds(longs);
        roadLineSend.setLatitude(latitude);
        roadLineSend.setLongitude(longitude);
        String json = new Gson().toJson(roadLineSend);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        NetworkManager.getInstance().getLine(body)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseListModel<RoadLine>>(context, false) {
                    @Override
                    public void onSuccess(BaseListModel<RoadLine> model) {
                        super.onSuccess(model);
                        ArrayList<RoadLine> list = new ArrayList<>();
                        // Copying into a new list means showLine receives a non-null list, which
                        // is empty when the reported size is zero.
                        if(model.getSize()>0){
                            list.addAll(model.getList());
                        }
                        // No onFail is overridden for the route request, so on failure showLine is
                        // not called.
                        listener.showLine(list);
                    }
                });
    }

    @Override
    public void getAssetInspectRange() {

        NetworkManager.getInstance().getAssetInspectRange()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new BaseSubscriber<BaseObjectModel<Long>>(context) {
            @Override
            public void onSuccess(BaseObjectModel<Long> model) {
                super.onSuccess(model);

                // The range is passed on as the received Long. On failure the listener is not
                // called, since only onSuccess is overridden.
                listener.onDistance(model.data);

            }
        });



    }
}
