/*
 * Fetches fix types and submits one FixBud application.
 */
package com.elnofen.asset.model;

import com.elnofen.asset.entity.FixBud;

public interface FixApplyModel {
    void getFixType();
    void applyFix(FixBud fixBud);
}
