/*
 * Declares callbacks for a list of InspectHistoryInMap entries and for a separate AssetList
 * result.
 */
package com.elnofen.asset.present;

import com.elnofen.asset.entity.AssetList;
import com.elnofen.asset.entity.InspectHistoryInMap;

import java.util.List;

public interface InspectHistoryListener {
    void showListInMap(List<InspectHistoryInMap> data);
    void showAssetList(AssetList asset);
}
