/*
 * Delivers an InspectList result and, separately, a distance as a long.
 */
package com.elnofen.asset.present;

import com.elnofen.asset.entity.InspectList;

public interface AssetInspectListener {

    void refreshData(InspectList list);

    void onDistance(long distance);
}
