/*
 * Loads a page of inspection records near the current location. When records come back, it
 * replaces each record's stored image path with a resized image URL before handing the page to the
 * AssetInspectListener. getAssetData waits for a GetGPSUtil fix and then chains two requests. The
 * current one is kept in subscriptionResult, so a newer call cancels whichever is still running.
 * getAssetInspectRange is a separate one-shot request that passes a distance value to onDistance.
 */
package com.elnofen.asset.model.impl;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.google.gson.Gson;
import com.elnofen.asset.base.BaseListModel;
import com.elnofen.asset.base.BaseObjectModel;
import com.elnofen.asset.entity.InspectList;
import com.elnofen.asset.entity.PlentyOss;
import com.elnofen.asset.model.AssetInspectModel;
import com.elnofen.asset.net.BaseSubscriber;
import com.elnofen.asset.net.NetworkManager;
import com.elnofen.asset.present.AssetInspectListener;
import com.elnofen.asset.util.GetGPSUtil;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AssetInspectModelImpl implements AssetInspectModel {

    AssetInspectListener listener;
    Context context;

    public AssetInspectModelImpl(Context context, AssetInspectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Holds the latest inspection list request, or its image-URL request once the list has
     * arrived, so a newer location fix can cancel one still in flight.
     */
    Subscription subscriptionResult;

    @Override
    public void getAssetData(String keywords, int current, int size, int status) {

        // A request still in flight is cancelled at once, so its answer cannot land on the list
        // that the caller has just cleared for this one while the new location fix is awaited.
        if (subscriptionResult != null) {
            subscriptionResult.unsubscribe();
        }
        // The callback is set before getGpsWithGD is called at the end, so the fix requested there
        // is delivered to it. The keywords, page and status are captured for when it fires.
        GetGPSUtil.getInstance().setCallback(new GetGPSUtil.Callback() {
            @Override
            public void callback(AMapLocation aMapLocation) {
                // Cancels whatever subscriptionResult holds when the fix arrives, which may be a
                // request started after the cancellation at the top of this method.
                if (subscriptionResult != null) {
                    subscriptionResult.unsubscribe();
                }


                // The position goes out as decimal strings built with + "".
                subscriptionResult = NetworkManager.getInstance().getInspectList(keywords, current, size, aMapLocation.getLongitude() + "", aMapLocation.getLatitude() + "", status)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new BaseSubscriber<BaseObjectModel<InspectList>>(context, false) {
                            @Override
                            public void onSuccess(BaseObjectModel<InspectList> model) {
                                super.onSuccess(model);
                                ArrayList<String> modelCode = new ArrayList<>();
                                // An empty page skips the image lookup and goes to refreshData
                                // unchanged, so the caller still receives that page.
                                if (model.data.getRecords().size() > 0) {
                                    InspectList list = model.data;

                                    new StringBuffer();
                                    for (InspectList.RecordsBean bean : list.getRecords()) {
                                        // Adds one path per record, in record order, so the i-th
                                        // returned URL belongs to the i-th record.
                                        modelCode.add(bean.getImage());
                                    }

                                    if (modelCode.size() > 0) {
                                        PlentyOss plentyOss = new PlentyOss(modelCode, "image/resize,m_fill,h_200,w_200");

                                        String json = new Gson().toJson(plentyOss);
                                        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
                                        // Replacing the list subscription with the image request
                                        // lets a newer getAssetData call cancel this lookup too,
                                        // so an older page is not refreshed once a newer request
                                        // has begun.
                                        subscriptionResult = NetworkManager.getInstance().getOssUrls(body)
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .subscribeOn(Schedulers.io())
                                                .subscribe(new BaseSubscriber<BaseListModel<String>>(context, false) {
                                                    @Override
                                                    public void onSuccess(BaseListModel<String> baseListModel) {
                                                        super.onSuccess(baseListModel);
                                                        // Pairs records and URLs by position up to the
                                                        // shorter list. For example, 5 records and 4 URLs
                                                        // leave the fifth record's stored path in place, and
                                                        // a null list leaves every record unchanged.
                                                        for (int i = 0; baseListModel.getList() != null && i < list.getRecords().size() && i < baseListModel.getList().size(); i++) {
                                                            list.getRecords().get(i).setImage(baseListModel.getList().get(i));
                                                        }
                                                        // refreshData receives the same InspectList object
                                                        // whose records were changed in place.
                                                        listener.refreshData(list);
                                                    }
                                                });
                                    } else {
                                        listener.refreshData(model.data);
                                    }

                                } else {
                                    listener.refreshData(model.data);
                                }

                            }
                        });


            }
        });

        GetGPSUtil.getInstance().getGpsWithGD(context);


    }


    @Override
    public void getAssetInspectRange() {

        // This request is not stored in subscriptionResult, so a new getAssetData call does not
        // cancel it.
        NetworkManager.getInstance().getAssetInspectRange()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new BaseSubscriber<BaseObjectModel<Long>>(context) {
            @Override
            public void onSuccess(BaseObjectModel<Long> model) {
                super.onSuccess(model);

                listener.onDistance(model.data);

            }
        });


    }
}
