/*
 * Paged list near a latitude and longitude, and a history list that takes only a page size.
 */
package com.elnofen.asset.model;

public interface InspectHistoryModel {
    void getList(double latitude, double longitude, int pageNum, int pageSize);
    void getHistoryList(int pageSize);
}
