/*
 * Declares one void paged request that also takes a long id.
 */
package com.elnofen.asset.present;

public interface FixAssetListPresent {
    void getData(int page, int size, long id);
}
