/*
 * Declares a paged request around a longitude and latitude, and a history request that takes only
 * a page.
 */
package com.elnofen.asset.present;

public interface InspectHistoryPresent {
    void getList(double lon, double lat, int page, int size);
    void getHistoryList(int page);
}
