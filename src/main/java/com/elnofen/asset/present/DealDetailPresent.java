/*
 * Declares one void request that loads data for a long id.
 */
package com.elnofen.asset.present;

public interface DealDetailPresent {
    void getData(long id);
}
