/*
 * Declares one void paged request by query text plus a long asset id.
 */
package com.elnofen.asset.present;

public interface RelationBudPresent {
    void getData(int page, int size, String query, long assetId);
}
