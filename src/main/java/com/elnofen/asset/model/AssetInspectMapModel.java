/*
 * Fetches an inspect range, and a line from one lat/lng point plus a list of InspectList records.
 */
package com.elnofen.asset.model;

import com.elnofen.asset.entity.InspectList;

import java.util.List;

public interface AssetInspectMapModel {
    void getAssetInspectRange();

    void getLine(double lat, double lng, List<InspectList.RecordsBean> recordsBeanList);
}
