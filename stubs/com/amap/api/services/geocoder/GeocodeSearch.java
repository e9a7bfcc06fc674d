/*
 * Stand-in for the AMap services SDK (com.amap.api.services.geocoder.GeocodeSearch): the vendor's
 * geocoding web service cannot be reached from here. Reverse geocoding computes the address from
 * the point (see RegeocodeAddress) and reports it to the listener on the main looper with code
 * 1000, as the SDK reports its web answer.
 */
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;

public class GeocodeSearch {

    /** Coordinates in the vendor's own (GCJ-02) system. */
    public static final String AMAP = "autonavi";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    /**
     * The query's radius and coordinate type are never read here, while the SDK's web service
     * searches around the point with them.
     */
    public void getFromLocationAsyn(final RegeocodeQuery query) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                OnGeocodeSearchListener current = listener;
                if (current == null) {
                    return;
                }
                if (query == null || query.getPoint() == null) {
                    current.onRegeocodeSearched(null, AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER);
                    return;
                }
                RegeocodeAddress address = RegeocodeAddress.of(query.getPoint().getLatitude(),
                        query.getPoint().getLongitude());
                current.onRegeocodeSearched(new RegeocodeResult(query, address), AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }
}
