/*
 * Paged query filtered by a long type.
 */
package com.elnofen.asset.model;

public interface FixAssetListModel {
    void getData(int pageNum, int pageSize, long type);
}
