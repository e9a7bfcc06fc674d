/*
 * Presenter for the inspection map. getLine sends a longitude, a latitude and inspection records
 * to AssetInspectMapModelImpl, which returns RoadLine entries through showLine.
 * getAssetInspectRange gets back a long through onDistance. The Context doubles as the
 * AssetInspectMapView.
 */
package com.elnofen.asset.present.impl;

import android.content.Context;

import com.elnofen.asset.entity.InspectList;
import com.elnofen.asset.entity.RoadLine;
import com.elnofen.asset.model.AssetInspectMapModel;
import com.elnofen.asset.model.impl.AssetInspectMapModelImpl;
import com.elnofen.asset.present.AssetInspectMapListener;
import com.elnofen.asset.present.AssetInspectMapPresent;
import com.elnofen.asset.view.AssetInspectMapView;

import java.util.ArrayList;
import java.util.List;

public class AssetInspectMapPresentImpl implements AssetInspectMapPresent, AssetInspectMapListener {
    AssetInspectMapModel model;
    AssetInspectMapView view;

    public AssetInspectMapPresentImpl(Context context) {
        this.view = (AssetInspectMapView) context;
        model = new AssetInspectMapModelImpl(context, this);
    }

    @Override
    public void showLine(ArrayList<RoadLine> roadLines) {
        view.showLine(roadLines);
    }

    @Override
    public void getLine(double lng, double lat, List<InspectList.RecordsBean> beans) {
        // Longitude comes first, then latitude; swapping the two arguments would send a different
        // point to the model.
        model.getLine(lng, lat, beans);
    }

    @Override
    public void getAssetInspectRange() {
        model.getAssetInspectRange();
    }

    @Override
    public void onDistance(long data) {
        view.onDistance(data);
    }
}
