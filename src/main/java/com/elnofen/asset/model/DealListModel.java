/*
 * Paged list query filtered by an int code.
 */
package com.elnofen.asset.model;

public interface DealListModel {
    void getList(int pageNum, int pageSize, int code);
}
