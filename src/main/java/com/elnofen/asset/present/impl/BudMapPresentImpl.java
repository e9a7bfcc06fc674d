/*
 * Presenter for the bud map. The view can request three things: the markers inside a lat/lng
 * bounding box, the available type list, or a keyword search near a point. Each request is
 * forwarded to the model, which answers through showIcon, showType or showAsset on this listener,
 * and each answer goes straight to the view.
 */
package com.elnofen.asset.present.impl;

import android.content.Context;

import com.elnofen.asset.entity.BudList;
import com.elnofen.asset.entity.BudMapIcon;
import com.elnofen.asset.entity.ErrorType;
import com.elnofen.asset.model.BudMapModel;
import com.elnofen.asset.model.impl.BudMapModelImpl;
import com.elnofen.asset.present.BudMapListener;
import com.elnofen.asset.present.BudMapPresent;
import com.elnofen.asset.view.BudMapView;

import java.util.List;

public class BudMapPresentImpl implements BudMapPresent,BudMapListener{
    BudMapView view;
    BudMapModel model;
    public BudMapPresentImpl(Context context) {
        // The Context must implement BudMapView; if it does not, the cast fails with
        // ClassCastException before the model is created.
        this.view = (BudMapView)context;
        model = new BudMapModelImpl(context,this);
    }

    @Override
    public void showType(List<ErrorType> types) {
        view.showType(types);
    }

    @Override
    public void showAsset(BudList types) {
        view.showAsset(types);
    }

    @Override
    public void showIcon(List<BudMapIcon> icons) {
        view.showIcon(icons);
    }

    @Override
    public void getMapData(double minLat, double minLng, double maxLat, double maxLng, String type) {
        // The bounds go in the order min latitude, min longitude, max latitude, max longitude.
        // Swapping latitude and longitude would query the wrong area. type is a filter string
        // passed on unchanged.
        model.getMapData(minLat, minLng, maxLat, maxLng, type);
    }

    @Override
    public void getType() {
        model.getType();
    }

    @Override
    public void getList(double lat, double lng, String keyword, int page, int size) {
        // lat and lng mark the search centre, and keyword, page and size narrow and page the
        // results.
        model.getList(lat, lng, keyword, page, size);
    }
}
