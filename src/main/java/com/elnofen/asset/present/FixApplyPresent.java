/*
 * Declares void requests to submit a FixBud and to fetch fix types.
 */
package com.elnofen.asset.present;

import com.elnofen.asset.entity.FixBud;

public interface FixApplyPresent {
    void applyFix(FixBud fixBud);
    void getFixType();
}
