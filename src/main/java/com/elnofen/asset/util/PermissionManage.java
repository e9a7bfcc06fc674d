/*
 * Requests groups of runtime permissions through RxPermissions and delivers the results to a
 * BasePermissionObserver supplied by the caller. Each static method builds a new RxPermissions for
 * the given activity and subscribes at once, so the request starts as soon as the method is
 * called. The singleton instance is not needed to use any of them.
 */
package com.elnofen.asset.util;

import android.Manifest;
import android.app.Activity;

import com.elnofen.asset.base.BasePermissionObserver;
import com.tbruyelle.rxpermissions.RxPermissions;

public class PermissionManage {

    private static PermissionManage mManage;

    public static synchronized PermissionManage getInstance() {
        if (mManage == null) {
            mManage = new PermissionManage();
        }
        return mManage;
    }

    private PermissionManage() {
    }

    /**
     * Asks for the camera together with external storage read and write; grantRW drops the camera,
     * and grantLocation asks for coarse and fine location.
     */
    public static void grantRWCamera(Activity activity, final BasePermissionObserver observer) {
        RxPermissions rxPermissions = new RxPermissions(activity);
        rxPermissions.request(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(observer);
    }

    public static void grantRW(Activity activity, final BasePermissionObserver observer) {
        RxPermissions rxPermissions = new RxPermissions(activity);
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(observer);
    }

    public static void grantLocation(Activity activity, final BasePermissionObserver observer) {
        RxPermissions rxPermissions = new RxPermissions(activity);
        rxPermissions.request(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(observer);
    }

}
