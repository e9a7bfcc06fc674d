/*
 * Fetches by budId; fix takes an int isManual flag and a remark.
 */
package com.elnofen.asset.model;

public interface BudDetailModel {
    void getData(long budId);
    void getBudDetail(long budId);
    void  fix(long budId,int isManual,String remark);
}
