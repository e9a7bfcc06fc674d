/*
 * Delivers an InspectList to refresh and a distance as a long.
 */
package com.elnofen.asset.view;

import com.elnofen.asset.entity.InspectList;

/**
 * View side of AssetInspectPresentImpl.
 */
public interface AssetInspectView {
    void refreshData(InspectList list);

    void onDistance(long distance);
}
