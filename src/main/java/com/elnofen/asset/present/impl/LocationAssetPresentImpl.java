/*
 * Sends a location fix for a list of asset codes to a LocationAssetModelImpl. When the model
 * reports back, it tells the screen through Succsee.
 */
package com.elnofen.asset.present.impl;

import android.content.Context;

import com.elnofen.asset.model.LocationAssetModel;
import com.elnofen.asset.model.impl.LocationAssetModelImpl;
import com.elnofen.asset.present.LocationAssetListener;
import com.elnofen.asset.present.LocationAssetPresent;
import com.elnofen.asset.view.LocationAssetView;

import java.util.List;

public class LocationAssetPresentImpl implements LocationAssetPresent, LocationAssetListener{

    LocationAssetView view;
    LocationAssetModel model;

    public LocationAssetPresentImpl(Context context)
    {
        view = (LocationAssetView) context;
        model = new LocationAssetModelImpl(context, this);
    }

    @Override
    public void Succsee()
    {
        view.Succsee();
    }

    /**
     * accuracy is a boxed Integer, so it may be null. It is passed on as is, with no unboxing
     * here.
     */
    @Override
    public void sendLocation(List<String> assetCode, double lat, double lon, Integer accuracy)
    {
        model.sendLocation(assetCode, lat, lon, accuracy);
    }
}
