/*
 * Relays inspection-history requests from the screen to an InspectHistoryModelImpl and returns
 * results to the same screen: history entries for a map, and a paged asset list. Requests and
 * results are separate calls, so nothing here ties a result to the request that produced it.
 */
package com.elnofen.asset.present.impl;

import android.content.Context;

import com.elnofen.asset.entity.AssetList;
import com.elnofen.asset.entity.InspectHistoryInMap;
import com.elnofen.asset.model.InspectHistoryModel;
import com.elnofen.asset.model.impl.InspectHistoryModelImpl;
import com.elnofen.asset.present.InspectHistoryListener;
import com.elnofen.asset.present.InspectHistoryPresent;
import com.elnofen.asset.view.InspectHistoryView;

import java.util.List;

public class InspectHistoryPresentImpl implements InspectHistoryPresent, InspectHistoryListener{

    InspectHistoryView view;
    InspectHistoryModel model;

    public InspectHistoryPresentImpl(Context context)
    {
        // The Context must implement InspectHistoryView, or this cast throws ClassCastException.
        view = (InspectHistoryView) context;
        model = new InspectHistoryModelImpl(context, this);
    }

    @Override
    public void showListInMap(List<InspectHistoryInMap> list)
    {
        view.showListInMap(list);
    }

    @Override
    public void showAssetList(AssetList list)
    {
        view.showAssetList(list);
    }

    @Override
    public void getHistoryList(int inspectType)
    {
        model.getHistoryList(inspectType);
    }

    /**
     * Position, page size and page number are passed through as given; no range check happens
     * here.
     */
    @Override
    public void getList(double lat, double lon, int pageSize, int pageNumber)
    {
        model.getList(lat, lon, pageSize, pageNumber);
    }
}
