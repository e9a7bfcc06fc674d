/*
 * Stand-in for RxPermissions, RxJava 1 version (com.tbruyelle.rxpermissions.RxPermissions): that
 * version is not served by the registries here. It hands on to Android's permission API: when
 * everything asked for is already granted it emits true at once; otherwise a headless fragment
 * asks the system and emits whether all were granted when the answer arrives. The activity must
 * be a FragmentActivity (all the app's screens are AppCompat ones).
 */
package com.tbruyelle.rxpermissions;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import rx.Observable;
import rx.Subscriber;

public class RxPermissions {

    static final String TAG = "RxPermissions";

    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Emits once: true when every permission is granted, then completes. */
    public Observable<Boolean> request(final String... permissions) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                boolean all = true;
                for (String permission : permissions) {
                    if (!isGranted(permission)) {
                        all = false;
                        break;
                    }
                }
                if (all) {
                    subscriber.onNext(true);
                    subscriber.onCompleted();
                    return;
                }
                // Asks again for every permission in the call, including ones already granted,
                // whereas the library's RxPermissions asks only for those not yet granted. The
                // emitted all-granted flag comes out the same either way.
                permissionsFragment().request(permissions, subscriber);
            }
        });
    }

    private PermissionsFragment permissionsFragment() {
        FragmentManager manager = ((FragmentActivity) activity).getSupportFragmentManager();
        PermissionsFragment fragment = (PermissionsFragment) manager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new PermissionsFragment();
            manager.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
        }
        return fragment;
    }

    /** Asks the system for permissions and hands each answer to the subscriber waiting for it. */
    public static class PermissionsFragment extends Fragment {

        private final SparseArray<Subscriber<? super Boolean>> pending = new SparseArray<>();
        private int nextRequestCode = 1;

        public PermissionsFragment() {
        }

        void request(String[] permissions, Subscriber<? super Boolean> subscriber) {
            int requestCode = nextRequestCode;
            // Fragment request codes must fit in the lower 16 bits.
            nextRequestCode = nextRequestCode % 0xfff0 + 1;
            pending.put(requestCode, subscriber);
            requestPermissions(permissions, requestCode);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                               @NonNull int[] grantResults) {
            Subscriber<? super Boolean> subscriber = pending.get(requestCode);
            pending.remove(requestCode);
            if (subscriber == null || subscriber.isUnsubscribed()) {
                return;
            }
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                }
            }
            subscriber.onNext(granted);
            subscriber.onCompleted();
        }
    }
}
