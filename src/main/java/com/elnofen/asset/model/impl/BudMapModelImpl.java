/*
 * Fetches data for a map screen from NetworkManager and hands each result to a BudMapListener: map
 * icons inside a rectangle, a type dictionary, and a page of assets near a point. Each request
 * runs on an IO thread, and its result is delivered on the Android main thread, where the listener
 * is called. The icon request goes out only after the shared GetGPSUtil singleton reports a
 * location, while the other two requests are sent at once.
 */
package com.elnofen.asset.model.impl;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.elnofen.asset.base.BaseListModel;
import com.elnofen.asset.base.BaseObjectModel;
import com.elnofen.asset.entity.BudList;
import com.elnofen.asset.entity.BudMapIcon;
import com.elnofen.asset.entity.ErrorType;
import com.elnofen.asset.model.BudMapModel;
import com.elnofen.asset.net.BaseSubscriber;
import com.elnofen.asset.net.NetworkManager;
import com.elnofen.asset.present.BudMapListener;
import com.elnofen.asset.util.GetGPSUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BudMapModelImpl implements BudMapModel {
    Context context;
    BudMapListener listener;

    public BudMapModelImpl(Context context, BudMapListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void getMapData(final double leftTopLongitude, final double leftTopLatitude, final double rightBottomLongitude, final double rightBottomLatitude, final String type) {
        // A null or empty type sends no request, and the listener is never called.
        if (type != null && !type.isEmpty()) {
            // The callback is set on the singleton before getGpsWithGD starts the location lookup.
            // The fix it receives is not read; the request uses the four corner values captured
            // from this call.
            GetGPSUtil.getInstance().setCallback(new GetGPSUtil.Callback() {
                @Override
                public void callback(AMapLocation aMapLocation) {
                    // The corners go in this method's order: left-top longitude and latitude, then
                    // right-bottom longitude and latitude, then the type.
                    NetworkManager.getInstance().getBudMap(leftTopLongitude, leftTopLatitude, rightBottomLongitude, rightBottomLatitude, type)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io())
                            .subscribe(new BaseSubscriber<BaseListModel<BudMapIcon>>(context, false) {
                                @Override
                                public void onSuccess(BaseListModel<BudMapIcon> result) {
                                    super.onSuccess(result);
                                    listener.showIcon(result.getList());
                                }
                            });
                }
            });
            GetGPSUtil.getInstance().getGpsWithGD(context);
        }
    }

    @Override
    public void getType() {
        // Requests the entries of dictionary code "0040" and passes only the list inside the
        // response to showType.
        NetworkManager.getInstance().getDictByCode("0040", null)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseListModel<ErrorType>>(context) {
                    @Override
                    public void onSuccess(BaseListModel<ErrorType> result) {
                        super.onSuccess(result);
                        listener.showType(result.getList());
                    }
                });
    }

    @Override
    public void getList(double longitude, double latitude, String assetType, int current, int size) {
        NetworkManager.getInstance().getBudList(current, size, null, null, longitude, latitude, assetType)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<BudList>>(context, false) {
                    @Override
                    public void onSuccess(BaseObjectModel<BudList> result) {
                        super.onSuccess(result);
                        listener.showAsset(result.data);
                    }
                });
    }


}
