/*
 * Single paged query taking page number and page size.
 */
package com.elnofen.asset.model;

public interface InspectedModel {
    void getData(int pageNum, int pageSize);
}
