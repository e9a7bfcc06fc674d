/*
 * Stand-in for the AMap navigation SDK (com.amap.api.navi.AmapNaviPage): the route/navigation
 * screen is the vendor's device app and cannot run here. showRouteActivity only remembers the
 * request, so a test can see what would have been shown.
 */
package com.amap.api.navi;

import android.content.Context;

public class AmapNaviPage {

    private static final AmapNaviPage INSTANCE = new AmapNaviPage();

    private AmapNaviParams lastParams;

    private AmapNaviPage() {
    }

    public static AmapNaviPage getInstance() {
        return INSTANCE;
    }

    /**
     * Context and callback go unused; the SDK opens its route screen with them.
     */
    public void showRouteActivity(Context context, AmapNaviParams params, INaviInfoCallback callback) {
        lastParams = params;
    }

    /** Parameters of the last showRouteActivity call, or null. */
    public AmapNaviParams getLastRouteParams() {
        return lastParams;
    }
}
