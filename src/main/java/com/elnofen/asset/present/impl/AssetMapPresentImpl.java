/*
 * Presenter for the asset map. getList asks AssetMapModelImpl for assets around a
 * longitude/latitude within a range; getPrice and getNum ask over a min/max longitude-latitude
 * box. The results return through showList, showPrice and showNum to the view.
 */
package com.elnofen.asset.present.impl;

import android.content.Context;

import com.elnofen.asset.entity.AssetList;
import com.elnofen.asset.entity.AssetMap;
import com.elnofen.asset.model.AssetMapModel;
import com.elnofen.asset.model.impl.AssetMapModelImpl;
import com.elnofen.asset.present.AssetMapListener;
import com.elnofen.asset.present.AssetMapPresent;
import com.elnofen.asset.view.AssetMapView;

import java.util.List;

public class AssetMapPresentImpl implements AssetMapPresent, AssetMapListener {
    AssetMapModel model;
    AssetMapView view;

    public AssetMapPresentImpl(Context context) {
        view = (AssetMapView) context;
        model = new AssetMapModelImpl(context, this);
    }

    @Override
    public void getList(double longitude, double latitude, int range, int taskId, String assetType) {
        // taskId here is an int, while other presenters in this package pass task ids as strings.
        model.getList(longitude, latitude, range, taskId,assetType);
    }

    @Override
    public void getPrice(double minLng, double minLat, double maxLng, double maxLat) {
        // The box goes as min longitude, min latitude, max longitude, max latitude; getNum uses
        // the same order plus an asset type.
        model.getPrice( minLng,  minLat,  maxLng,  maxLat);
    }

    @Override
    public void getNum(double minLng, double minLat, double maxLng, double maxLat, String assetType) {
        model.getNum( minLng,  minLat,  maxLng,  maxLat,assetType);

    }

    @Override
    public void showList(AssetList list) {
        view.showList(list);
    }

    @Override
    public void showPrice(List<AssetMap> list) {
        view.showPrice(list);
    }

    @Override
    public void showNum(List<AssetMap> list) {
        view.showNum(list);
    }

}
