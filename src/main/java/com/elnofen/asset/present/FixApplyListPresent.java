/*
 * Declares one void paged request that also takes integer status and type values.
 */
package com.elnofen.asset.present;

public interface FixApplyListPresent {
    void getData(int page, int size,int status,int type);
}
