/*
 * Backs an asset search: a location-aware asset search, loading the user's collection folders, and
 * adding assets to folders, with results going to the AssetSearchListener. getAssetData waits for
 * a device location fix and requests a page of matching assets near it. It then replaces each
 * record's image with a resized-image URL from a second request before calling assetData.
 * getColletionData and collectAsset each make a single request. collectAsset checks its arguments
 * first and reports problems through error without touching the network. All requests run on the
 * RxJava IO scheduler and report on the Android main thread.
 */
package com.elnofen.asset.model.impl;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.google.gson.Gson;
import com.elnofen.asset.base.BaseListModel;
import com.elnofen.asset.base.BaseObjectModel;
import com.elnofen.asset.entity.AddCollection;
import com.elnofen.asset.entity.AssetList;
import com.elnofen.asset.entity.CollectionBean;
import com.elnofen.asset.entity.PlentyOss;
import com.elnofen.asset.model.AssetSearchModel;
import com.elnofen.asset.net.BaseSubscriber;
import com.elnofen.asset.net.NetworkManager;
import com.elnofen.asset.present.AssetSearchListener;
import com.elnofen.asset.util.GetGPSUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AssetSearchModelImpl implements AssetSearchModel {
    Context context;
    AssetSearchListener listener;

    public AssetSearchModelImpl(Context context, AssetSearchListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void getAssetData(String type, String keywords, int current, int size) {
        // The callback is set before getGpsWithGD at the end of this method, so the search request
        // is sent only after a location fix arrives.
        GetGPSUtil.getInstance().setCallback(new GetGPSUtil.Callback() {
            @Override
            public void callback(AMapLocation location) {
                // Coordinates are sent as decimal strings built by string concatenation, and the
                // two trailing arguments are always null here.
                Observable<BaseObjectModel<AssetList>> observable = NetworkManager.getInstance().getAssetList(type,keywords,current,size, location.getLongitude() + "", location.getLatitude() + "", null, null);
                observable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                        .subscribe(new BaseSubscriber<BaseObjectModel<AssetList>>(context, false) {
                            @Override
                            public void onSuccess(BaseObjectModel<AssetList> assetListBaseObjectModel) {
                                super.onSuccess(assetListBaseObjectModel);
                                AssetList assetList = assetListBaseObjectModel.data;
                                // Holds one image path per record in record order, so URL i later
                                // lines up with record i.
                                ArrayList<String> list = new ArrayList<>();
                                if (assetList.getRecords().size()>0){
                                    for (AssetList.RecordsBean bean : assetList.getRecords()) {
                                        list.add(bean.getImage());
                                    }
                                }
                                // With no records the list stays empty and the page is passed on
                                // without an image request.
                                if (list.size()>0){
                                    // The resize option asks for 200 by 200 fill-resized versions
                                    // of the collected images.
                                    PlentyOss ossFault = new PlentyOss(list, "image/resize,m_fill,h_200,w_200");
                                    String json = new Gson().toJson(ossFault);
                                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),json);
                                    NetworkManager.getInstance().getOssUrls(body).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                                            .subscribe(new BaseSubscriber<BaseListModel<String>>(context, false) {
                                                @Override
                                                public void onSuccess(BaseListModel<String> stringBaseListModel) {
                                                    super.onSuccess(stringBaseListModel);
                                                    List<String> urls = stringBaseListModel.getList();
                                                    // Pairs URLs and records by index up to the shorter
                                                    // list. With 4 records and 4 URLs every image is
                                                    // replaced, and a null URL list replaces none.
                                                    for (int i = 0; urls != null && i < assetList.getRecords().size() && i < urls.size(); i++) {
                                                        assetList.getRecords().get(i).setImage(urls.get(i));
                                                    }
                                                    // assetList is the same object as the model's data,
                                                    // so the listener receives the records with the
                                                    // replaced image URLs.
                                                    listener.assetData(assetListBaseObjectModel.data);
                                                }
                                            });
                                }else {
                                    listener.assetData(assetListBaseObjectModel.data);
                                }
                            }
                        });
            }
        });
        GetGPSUtil.getInstance().getGpsWithGD(context);
    }

    @Override
    public void getColletionData() {
        Observable<BaseListModel<CollectionBean>> observable = NetworkManager.getInstance().getCollection();
        observable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseListModel<CollectionBean>>(context) {
                    @Override
                    public void onSuccess(BaseListModel<CollectionBean> collectionBeanBaseListModel) {
                        super.onSuccess(collectionBeanBaseListModel);
                        // The folder list is passed through as returned, with no check for null or
                        // empty.
                        listener.collectionData(collectionBeanBaseListModel.getList());
                    }
                });
    }

    @Override
    public void collectAsset(List<Long> folder, List<Long> assetIds) {
        // Folders are checked before assets, so when both are missing only the folder prompt
        // ("please select a folder") is shown. Null and empty lists are treated the same.
        if (folder == null || folder.size() == 0) {
            listener.error("请选择文件夹！");
            return;
        }
        if (assetIds == null || assetIds.size() == 0) {
            listener.error("请选择资产！");
            return;
        }
        // Both id lists are sent together in the JSON body of a single request.
        AddCollection collection = new AddCollection(folder, assetIds);
        String json = new Gson().toJson(collection);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),json);
        NetworkManager.getInstance().AddFavorites(body).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new BaseSubscriber<BaseObjectModel<Object>>(context) {
            @Override
            public void onSuccess(BaseObjectModel<Object> objectBaseObjectModel) {
                super.onSuccess(objectBaseObjectModel);
                // Only a successful response reaches collectionSuccess, and the response data is
                // ignored.
                listener.collectionSuccess();
            }
        });
    }
}
