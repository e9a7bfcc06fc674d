/*
 * Callbacks delivering InspectHistoryInMap entries to showListInMap and an AssetList to
 * showAssetList, one at a time.
 */
package com.elnofen.asset.view;

import com.elnofen.asset.entity.AssetList;
import com.elnofen.asset.entity.InspectHistoryInMap;

import java.util.List;

/**
 * View side of InspectHistoryPresentImpl.
 */
public interface InspectHistoryView {
    void showListInMap(List<InspectHistoryInMap> data);

    void showAssetList(AssetList asset);
}
