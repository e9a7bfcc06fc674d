package com.elnofen.asset.approval;

import android.content.Context;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Page statistics do nothing in these tests: the mtj-sdk jar's classes carry no stack map frames,
 * so StatService fails verification on this JVM (ContractActivity and RentMsgActivity call it).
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
