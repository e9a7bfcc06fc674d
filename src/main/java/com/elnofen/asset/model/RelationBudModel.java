/*
 * Paged keyword query scoped to one long budId.
 */
package com.elnofen.asset.model;

public interface RelationBudModel {
    void getData(int pageNum, int pageSize, String keyword, long budId);
}
