/*
 * Paged history query; budId comes before the paging arguments.
 */
package com.elnofen.asset.model;

public interface BudHistoryModel {
    void getdata(long budId,int pageNum,int pageSize);
}
