/*
 * One paged request taking a page number and page size.
 */
package com.elnofen.asset.present;

public interface AddCheckPersonPresent {

     void getData(int pageNum,int pageSize);
}
