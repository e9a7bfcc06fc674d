/*
 * Declares callbacks for a loaded FixApplyDetail and for a parameterless success signal.
 */
package com.elnofen.asset.present;

import com.elnofen.asset.entity.FixApplyDetail;

public interface DealDetailListener {
    void showData(FixApplyDetail detail);
    void onSuccess();
}
