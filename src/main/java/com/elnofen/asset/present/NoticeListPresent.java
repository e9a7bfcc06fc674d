/*
 * Declares one void paged request taking page and size.
 */
package com.elnofen.asset.present;

public interface NoticeListPresent {
    void getList(int page,int size);
}
