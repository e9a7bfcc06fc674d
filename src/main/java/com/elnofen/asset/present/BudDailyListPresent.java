/*
 * Paged load keyed by a long id, plus a detail load by id.
 */
package com.elnofen.asset.present;

public interface BudDailyListPresent {

    void getData(int pageNum,int pageSize,long id);

    void getBudDetail(long budId);
}
