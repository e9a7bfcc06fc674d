/*
 * Loads the data behind an asset map and hands each result to the AssetMapListener given at
 * construction. getList first waits for a device location fix, then requests a page of assets near
 * it. If any records come back, it sends a second request for 200 by 200 resized image URLs and
 * swaps them into the records before calling showList. getPrice and getNum each make one request
 * and pass the list, or null when it is empty, to showPrice or showNum. Every request runs on the
 * RxJava IO scheduler and delivers its result on the Android main thread, so listener calls happen
 * on the UI thread.
 */
package com.elnofen.asset.model.impl;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.google.gson.Gson;
import com.elnofen.asset.base.BaseListModel;
import com.elnofen.asset.base.BaseObjectModel;
import com.elnofen.asset.entity.AssetList;
import com.elnofen.asset.entity.AssetMap;
import com.elnofen.asset.entity.PlentyOss;
import com.elnofen.asset.model.AssetMapModel;
import com.elnofen.asset.net.BaseSubscriber;
import com.elnofen.asset.net.NetworkManager;
import com.elnofen.asset.present.AssetMapListener;
import com.elnofen.asset.util.GetGPSUtil;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AssetMapModelImpl implements AssetMapModel {
    /**
     * Context handed to every BaseSubscriber this class creates.
     */
    Context context;
    /**
     * Receives every result, and is called only from onSuccess handlers.
     */
    AssetMapListener listener;

    public AssetMapModelImpl(Context context, AssetMapListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void getList(double longitude, double latitude, int current, int size, String category) {
        //获取位置
        GetGPSUtil.getInstance().setCallback(new GetGPSUtil.Callback() {
            @Override
            public void callback(AMapLocation location) {
                // Both the device position from the fix and the longitude and latitude passed into
                // getList are sent, together with the page number, page size and category.
                Observable<BaseObjectModel<AssetList>> observable = NetworkManager.getInstance().getlistCoordinate(location.getLongitude(), location.getLatitude(), longitude, latitude, current, size, category, 1);
                observable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new BaseSubscriber<BaseObjectModel<AssetList>>(context, false) {
                    @Override
                    public void onSuccess(BaseObjectModel<AssetList> listBaseObjectModel) {
                        super.onSuccess(listBaseObjectModel);
                        // With no records the page goes to the listener untouched and no image
                        // request is made.
                        if (listBaseObjectModel.data.getRecords().size() > 0) {
                            AssetList beans = listBaseObjectModel.data;
                            StringBuffer ids = new StringBuffer("");
                            // Holds one entry per record, in record order, so index i here matches
                            // record i when the URLs come back.
                            ArrayList list = new ArrayList<String>();
                            for (AssetList.RecordsBean bean : beans.getRecords()) {
                                list.add(bean.getImage());
                            }
                            if (list.size()>0){
                                // The resize option in this body asks for 200 by 200 fill-resized
                                // versions of every collected image path.
                                PlentyOss ossFault = new PlentyOss(list, "image/resize,m_fill,h_200,w_200");
                                String json = new Gson().toJson(ossFault);
                                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),json);
                                NetworkManager.getInstance().getOssUrls(body).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                                        .subscribe(new BaseSubscriber<BaseListModel<String>>(context, false) {
                                            @Override
                                            public void onSuccess(BaseListModel<String> stringBaseListModel) {
                                                super.onSuccess(stringBaseListModel);
                                                // Pairs URLs with records by index and stops at the
                                                // shorter list. For example, 5 records and 3 URLs
                                                // replace the first three images and leave the last
                                                // two as they were, and a null URL list leaves all
                                                // of them unchanged.
                                                for (int i = 0; stringBaseListModel.getList() != null && i < beans.getRecords().size() && i < stringBaseListModel.getList().size(); i++) {
                                                    beans.getRecords().get(i).setImage(stringBaseListModel.getList().get(i));
                                                }
                                                // showList is reached on this path only after the
                                                // image request succeeds, since only onSuccess is
                                                // overridden.
                                                listener.showList(beans);
                                            }
                                        });
                            }else {
                                listener.showList(listBaseObjectModel.data);
                            }
                        } else {
                            listener.showList(listBaseObjectModel.data);
                        }
                    }
                });
            }
        });
        GetGPSUtil.getInstance().getGpsWithGD(context);
    }

    @Override
    public void getPrice(double longitude, double latitude, double radius, double zoom) {
        // Price and count requests take the same map centre, radius and zoom, and getNum also
        // sends a category.
        Observable<BaseListModel<AssetMap>> observable = NetworkManager.getInstance().getListMapPrice(longitude, latitude, radius, zoom);
        observable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new BaseSubscriber<BaseListModel<AssetMap>>(context, false) {
            @Override
            public void onSuccess(BaseListModel<AssetMap> listBaseModel) {
                super.onSuccess(listBaseModel);
                // An empty result is reported as null rather than as an empty list, so handlers of
                // showPrice and showNum must accept null.
                if (listBaseModel.getSize() > 0) {
                    listener.showPrice(listBaseModel.getList());
                } else {
                    listener.showPrice(null);
                }
            }
        });
    }

    @Override
    public void getNum(double longitude, double latitude, double radius, double zoom, String category) {
        Observable<BaseListModel<AssetMap>> observable = NetworkManager.getInstance().getListMapNum(longitude, latitude, radius, zoom, category);
        observable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new BaseSubscriber<BaseListModel<AssetMap>>(context, false) {
            @Override
            public void onSuccess(BaseListModel<AssetMap> listBaseListModel) {
                super.onSuccess(listBaseListModel);
                if (listBaseListModel.getSize() > 0) {
                    listener.showNum(listBaseListModel.getList());
                } else {
                    listener.showNum(null);
                }
            }
        });
    }
}
