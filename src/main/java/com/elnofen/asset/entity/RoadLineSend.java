/*
 * Write-only request body that pairs a list of dealIds with one latitude and longitude; setters
 * fill it and only a serializer reads it.
 */
package com.elnofen.asset.entity;

import java.util.List;

public class RoadLineSend {
    private List<Long> dealIds;
    private double latitude;
    private double longitude;

    public void setDealIds(List<Long> dealIds) {
        this.dealIds = dealIds;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
