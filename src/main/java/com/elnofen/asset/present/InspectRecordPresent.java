/*
 * Declares one void paged request that also takes a long id.
 */
package com.elnofen.asset.present;

public interface InspectRecordPresent {
    void getList(long id,int page,int size);
}
