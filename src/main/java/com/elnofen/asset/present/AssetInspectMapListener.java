/*
 * Delivers a list of RoadLine objects and, separately, a long distance value.
 */
package com.elnofen.asset.present;

import com.elnofen.asset.entity.RoadLine;

import java.util.ArrayList;

public interface AssetInspectMapListener {

    void showLine(ArrayList<RoadLine> lineArrayList);

    void onDistance(long distance);
}
