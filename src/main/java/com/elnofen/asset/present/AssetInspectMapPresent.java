/*
 * getLine takes a starting latitude and longitude plus InspectList records; the range request
 * takes no arguments.
 */
package com.elnofen.asset.present;

import com.elnofen.asset.entity.InspectList;

import java.util.List;

public interface AssetInspectMapPresent {

    void getLine(double startLatitude, double startLongitude, List<InspectList.RecordsBean> assetBeans);

    void getAssetInspectRange();
}
