/*
 * Map data for a point, max bounds and positionCode; a list with int area distances; and a type
 * fetch.
 */
package com.elnofen.asset.model;

public interface BudMapModel {
    void getMapData(double lat, double lng, double maxLat, double maxLng, String positionCode);

    void getList(double lat, double lng, String code, int areaDistanceLat, int areaDistanceLng);

    void getType();
}
