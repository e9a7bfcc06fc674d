/*
 * Paged keyword query; categoryId is a boxed Long, so the signature accepts null.
 */
package com.elnofen.asset.model;

public interface FixAssetModel {
    void getData(int pageNum, int pageSize, String keyword, Long categoryId);
}
