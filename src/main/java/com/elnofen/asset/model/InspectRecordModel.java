/*
 * Paged record list for one long budId.
 */
package com.elnofen.asset.model;

public interface InspectRecordModel {
    void getList(long budId, int pageNum, int pageSize);
}
