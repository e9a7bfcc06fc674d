/*
 * Declares void requests to load by long id and to submit an id with three string arguments.
 */
package com.elnofen.asset.present;

public interface FixApplyDetailPresent {
    void getData(long id);
    void sendCommit(long id,String option,String operate,String repaireMan);
}
