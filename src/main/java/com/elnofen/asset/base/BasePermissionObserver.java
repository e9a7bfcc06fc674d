package com.elnofen.asset.base;

import android.app.Activity;

import com.elnofen.asset.util.ToastUtil;

import rx.Observer;

/**
 * Runs onNext() when the permission is granted and onNopermiss() when it is denied. Errors and
 * completion are ignored.
 */
public class BasePermissionObserver implements Observer<Boolean> {

    private Activity activity;
    /**
     * String resource id for the denial toast; null means deny without a message.
     */
    private Integer tips;

    public BasePermissionObserver(Activity activity, Integer tips){
        this.activity = activity;
        this.tips = tips;
    }

    // For HomeFragment's (String) null: deny without a message. Typed Object, not String, so a
    // bare null (MineFragment) still picks the Integer constructor instead of being ambiguous.
    public BasePermissionObserver(Activity activity, Object tips){
        this(activity, (Integer) null);
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(Boolean hasPermission) {
        if (hasPermission) {
            onNext();
        } else {
            onNopermiss();
        }
    }

    public void onNopermiss(){
        if (tips != null){
            ToastUtil.getInstance(activity).showShortToast(activity.getString(tips));
        }
    }

    public void onNext(){

    }
}
