/*
 * One void paged query taking a page number and page size.
 */
package com.elnofen.asset.model;

public interface AddCheckPersonModel {
    void getData(int pageNum, int pageSize);

}
