/*
 * Writes error-level log messages tagged with the app's package name.
 */
package com.elnofen.asset.util;

import android.content.Context;

import com.tencent.mm.opensdk.utils.Log;

public class LogUtil {
    public static void logMsg(Context context,String message){
        Log.e(context.getPackageName(), message);
    }
}
