/*
 * Declares one callback that receives an InspectBudDetail.
 */
package com.elnofen.asset.present;

import com.elnofen.asset.entity.InspectBudDetail;

public interface InspectBudDetailListener {
    void showData(InspectBudDetail detail);

}
