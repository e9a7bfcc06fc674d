/*
 * Loads by id, loads detail by id, and sends an int type with a remark.
 */
package com.elnofen.asset.present;

public interface BudDetailPresent {

    void getData(long id);

    void getBudDetail(long budId);

    void fix(long budId, int type,String remark);
}
