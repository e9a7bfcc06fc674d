/*
 * Tells whether the device offers location by asking the system LocationManager about the GPS and
 * network providers.
 */
package com.elnofen.asset.util;

import android.content.Context;
import android.location.LocationManager;

/**
 * Location service state.
 */
public class GpsUtil {

    /**
     * True when GPS or network location is switched on.
     */
    public static boolean isOPen(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        // One enabled provider is enough; false only when both are off.
        return gps || network;
    }
}
