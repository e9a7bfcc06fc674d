/*
 * One paged request for a given long id, page number first.
 */
package com.elnofen.asset.present;

public interface BudHistoryPresent {

    void getdata(long budId, int pageNum,int pageSize);
}
