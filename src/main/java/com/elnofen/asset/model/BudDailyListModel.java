/*
 * Paged list for one budId, plus a detail fetch by budId.
 */
package com.elnofen.asset.model;

public interface BudDailyListModel {
    void getData(int pageNum, int pageSize, long budId);

    void getBudDetail(long budId);
}
