/*
 * Single paged list query by page number and page size.
 */
package com.elnofen.asset.model;

public interface NoticeListModel {
    void getList(int pageNum, int pageSize);
}
