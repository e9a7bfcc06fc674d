/*
 * One app-wide tap throttle: every caller shares a single static timestamp.
 */
package com.elnofen.asset.util;

/**
 * Guards against repeated taps.
 */
public class ClickUtil {

    private static final int MIN_CLICK_DELAY_TIME = 1000;
    private static long lastClickTime;

    /**
     * True when the click may go on: at least 1 s since the previous call.
     */
    public static boolean isFastClick() {
        boolean flag = false;
        long curClickTime = System.currentTimeMillis();
        if ((curClickTime - lastClickTime) >= MIN_CLICK_DELAY_TIME) {
            flag = true;
        }
        // Updated even when the call is refused, so taps at 0, 600 and 1200 ms let only the first
        // through.
        lastClickTime = curClickTime;
        return flag;
    }
}
