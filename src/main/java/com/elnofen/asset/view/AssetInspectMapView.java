/*
 * Delivers a list of RoadLine and a distance as a long.
 */
package com.elnofen.asset.view;

import com.elnofen.asset.entity.RoadLine;

import java.util.ArrayList;

/**
 * View side of AssetInspectMapPresentImpl.
 */
public interface AssetInspectMapView {
    void showLine(ArrayList<RoadLine> lineArrayList);

    void onDistance(long distance);
}
