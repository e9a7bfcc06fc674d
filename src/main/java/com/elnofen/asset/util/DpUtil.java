/*
 * Converts dp to pixels by the display density, rounding: 3 dp at density 2.625 is 7.875, plus 0.5
 * is 8.375, cut to 8.
 */
package com.elnofen.asset.util;

import android.content.Context;

/**
 * dp to pixel conversion.
 */
public class DpUtil {

    public static int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
