/*
 * Stand-in for the AMap location SDK (com.amap.api.location.AMapLocationClient): the served AMap
 * jars carry ARM-only native libraries, and the position comes from the device's GPS/cell/Wi-Fi.
 * Here the device stands at a fixed point: the JVM system property "amap.location" ("lat,lng",
 * e.g. -Damap.location=31.230416,121.473701), by default People's Square, Shanghai. startLocation
 * posts the fix to the listener on the main looper: once when a once-option is set, otherwise
 * every interval until stopLocation. The address is the one GeocodeSearch computes for the point.
 */
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.geocoder.RegeocodeAddress;

public class AMapLocationClient {

    public static final String LOCATION_PROPERTY = "amap.location";
    private static final String DEFAULT_LOCATION = "31.230416,121.473701";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;

    private final Runnable deliver = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            // onceLocationLatest is treated like onceLocation and delivers at once, where the SDK
            // first waits for its most accurate fix.
            if (option.isOnceLocation() || option.isOnceLocationLatest()) {
                started = false;
            } else {
                handler.postDelayed(this, option.getInterval());
            }
            AMapLocationListener current = listener;
            if (current != null) {
                current.onLocationChanged(locate());
            }
        }
    };

    /**
     * The context is ignored, since no fix here comes from the device.
     */
    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option != null ? option : new AMapLocationClientOption();
    }

    public void startLocation() {
        started = true;
        handler.removeCallbacks(deliver);
        handler.post(deliver);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(deliver);
    }

    /** Stops locating and lets go of the listener; the client is not used again. */
    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private AMapLocation locate() {
        AMapLocation location = new AMapLocation("lbs");
        String value = System.getProperty(LOCATION_PROPERTY, DEFAULT_LOCATION);
        String[] parts = value.split(",");
        double latitude;
        double longitude;
        try {
            if (parts.length != 2) {
                throw new NumberFormatException(value);
            }
            latitude = Double.parseDouble(parts[0].trim());
            longitude = Double.parseDouble(parts[1].trim());
        } catch (NumberFormatException e) {
            location.setErrorCode(1);
            location.setErrorInfo(LOCATION_PROPERTY + " is not \"lat,lng\": " + value);
            return location;
        }
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAccuracy(10f);
        location.setTime(System.currentTimeMillis());
        location.setLocationType(AMapLocation.LOCATION_TYPE_GPS);
        RegeocodeAddress address = RegeocodeAddress.of(latitude, longitude);
        location.setAddress(address.getFormatAddress());
        location.setPoiName(address.getTownship());
        return location;
    }
}
