/*
 * Map queries: a paged list near one lat/lng point, and a count or a price inside a max/min
 * lat-lng box, where only getPrice has no assetTypeCode.
 */
package com.elnofen.asset.model;

public interface AssetMapModel {
    void getList(double lat, double lng, int pageNum, int pageSize, String assetTypeCode);

    void getNum(double maxLat, double maxLng, double minLat, double minLng,String assetTypeCode);

    void getPrice(double maxLat, double maxLng, double minLat, double minLng);
}
