/*
 * Posts a location query for a set of asset ids, a centre point and a radius, and tells
 * LocationAssetListener when it succeeds.
 */
package com.elnofen.asset.model.impl;

import android.content.Context;

import com.google.gson.Gson;
import com.elnofen.asset.base.BaseObjectModel;
import com.elnofen.asset.entity.Location;
import com.elnofen.asset.model.LocationAssetModel;
import com.elnofen.asset.net.BaseSubscriber;
import com.elnofen.asset.net.NetworkManager;
import com.elnofen.asset.present.LocationAssetListener;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LocationAssetModelImpl implements LocationAssetModel {

    Context context;
    LocationAssetListener listener;

    public LocationAssetModelImpl(Context context, LocationAssetListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * The four values are wrapped in a Location and serialized with a default Gson, which leaves
     * out null fields such as a null radius; the response content is not read, and only Succsee is
     * called on success, on the main thread.
     */
    @Override
    public void sendLocation(List<String> assetId, double latitude, double longitude, Integer radius) {
        Location send = new Location(assetId, latitude, longitude, radius);
        String locate = new Gson().toJson(send);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), locate);
        NetworkManager.getInstance().location(requestBody)   //执行网络请求
                .observeOn(AndroidSchedulers.mainThread()) //指定哪个线程运行
                .subscribeOn(Schedulers.io()) //指定哪个线程运行
                .subscribe(new BaseSubscriber<BaseObjectModel<Object>>(context) {
                    @Override
                    public void onSuccess(BaseObjectModel<Object> model) {
                        super.onSuccess(model);
                        listener.Succsee();
                    }
                });
    }
}
