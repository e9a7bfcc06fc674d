/*
 * Single paged query taking page number, page size and keyword.
 */
package com.elnofen.asset.model;

public interface CopyToMeModel {
    void getList(int pageNum, int pageSize,String keyword);
}
