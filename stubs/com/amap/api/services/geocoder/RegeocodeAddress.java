/*
 * Stand-in for the AMap services SDK (com.amap.api.services.geocoder.RegeocodeAddress): the
 * vendor's geocoding web service (its address database) cannot be reached from here. The address
 * is computed from the point alone: the formatted address is the coordinate written out, the
 * township is the 0.01-degree grid cell holding the point (about 1 km), and there is no building,
 * neighbourhood or street.
 */
package com.amap.api.services.geocoder;

import java.util.Locale;

public class RegeocodeAddress {

    private final String formatAddress;
    private final String township;
    private final StreetNumber streetNumber = new StreetNumber("", "");

    private RegeocodeAddress(String formatAddress, String township) {
        this.formatAddress = formatAddress;
        this.township = township;
    }

    /** The address this stand-in gives for a point; AMapLocationClient uses it too. */
    public static RegeocodeAddress of(double latitude, double longitude) {
        String ns = latitude >= 0 ? "N" : "S";
        String ew = longitude >= 0 ? "E" : "W";
        String format = String.format(Locale.US, "%.6f°%s, %.6f°%s",
                Math.abs(latitude), ns, Math.abs(longitude), ew);
        String cell = String.format(Locale.US, "Grid %.2f%s %.2f%s",
                Math.floor(Math.abs(latitude) * 100) / 100, ns, Math.floor(Math.abs(longitude) * 100) / 100, ew);
        return new RegeocodeAddress(format, cell);
    }

    public String getFormatAddress() {
        return formatAddress;
    }

    public String getBuilding() {
        return "";
    }

    public String getNeighborhood() {
        return "";
    }

    public StreetNumber getStreetNumber() {
        return streetNumber;
    }

    public String getTownship() {
        return township;
    }
}
