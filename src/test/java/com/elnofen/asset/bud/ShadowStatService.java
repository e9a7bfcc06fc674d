package com.elnofen.asset.bud;

import android.content.Context;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Page statistics do nothing in these tests: the served mtj-sdk jar is built against the old
 * support library (android.support.v4.app.FragmentActivity) and its classes carry no stack map
 * frames, so StatService cannot load on this JVM as it is.
 */
@Implements(className = "com.baidu.mobstat.StatService")
public class ShadowStatService {
    @Implementation
    public static void onPageStart(Context context, String page) {
    }

    @Implementation
    public static void onPageEnd(Context context, String page) {
    }
}
