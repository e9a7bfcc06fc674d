/*
 * Loads a page of favorited assets near the device and deletes single favorites, reporting each
 * outcome to a CollectionListener on the Android main thread. Listing waits for the shared
 * GetGPSUtil singleton to deliver a location, then sends that location with the favorites id and
 * the page values. Deletion goes to the server at once.
 */
package com.elnofen.asset.model.impl;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.elnofen.asset.base.BaseObjectModel;
import com.elnofen.asset.entity.AssetList;
import com.elnofen.asset.model.CollectionModel;
import com.elnofen.asset.net.BaseSubscriber;
import com.elnofen.asset.net.NetworkManager;
import com.elnofen.asset.present.CollectionListener;
import com.elnofen.asset.util.GetGPSUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CollectionModelImpl implements CollectionModel {
    Context context;
    CollectionListener listener;

    public CollectionModelImpl(Context context, CollectionListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void getList(final String favoritesId, final int current, final int size) {
        // The callback is set before getGpsWithGD starts the lookup, so the page is requested only
        // when a location arrives.
        GetGPSUtil.getInstance().setCallback(new GetGPSUtil.Callback() {
            @Override
            public void callback(AMapLocation aMapLocation) {
                // Longitude and latitude are sent as decimal strings. The page values go in as
                // size then current, the reverse of this method's order.
                NetworkManager.getInstance().collectionAssetList(aMapLocation.getLongitude()+"", aMapLocation.getLatitude()+"", favoritesId, size, current)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new BaseSubscriber<BaseObjectModel<AssetList>>(context) {
                            @Override
                            public void onSuccess(BaseObjectModel<AssetList> result) {
                                super.onSuccess(result);
                                listener.showList(result.data);
                            }
                        });
            }
        });
        GetGPSUtil.getInstance().getGpsWithGD(context);
    }

    @Override
    public void delete(String favoritesId, String targetId) {
        NetworkManager.getInstance().deleteColletion(favoritesId, targetId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<Object>>(context) {
                    @Override
                    public void onSuccess(BaseObjectModel<Object> result) {
                        super.onSuccess(result);
                        // delete() receives no data; it only signals that the removal succeeded.
                        listener.delete();
                    }
                });
    }
}
