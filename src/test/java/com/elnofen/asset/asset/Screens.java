/*
 * Test helpers for the asset screens: copy an intent through a Parcel as another activity would
 * receive it, run the main looper's delayed work, and tap a view with real touch events.
 */
package com.elnofen.asset.asset;

import android.view.View;


import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** Small helpers for the asset screens' tests. */
final class Screens {

    private Screens() {
    }

    /** The intent as another activity receives it on a device: its extras parcelled, not shared. */
    static android.content.Intent parcelled(android.content.Intent intent) {
        android.os.Parcel parcel = android.os.Parcel.obtain();
        try {
            // Writing leaves the position at the end, so it must be reset to 0 before reading.
            // Without that, createFromParcel would read past the data.
            intent.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            android.content.Intent copy = android.content.Intent.CREATOR.createFromParcel(parcel);
            // Gives the copy's extras a class loader that can find the app's Parcelable classes
            // when they are unpacked.
            copy.setExtrasClassLoader(Screens.class.getClassLoader());
            return copy;
        } finally {
            // Runs in finally, so the parcel goes back to the pool even if reading fails.
            parcel.recycle();
        }
    }

    /** Runs what the screens post with a delay (pull-to-refresh animations, location fixes). */
    static void settle() {
        // Advances the main looper by three seconds and runs every task that falls due in that
        // time.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
    }

    /** A tap in the middle of a view (the map stand-in turns it into a map click). */
    static void tap(View view) {
        // Taps the view's centre. For example, a 200 by 100 view is tapped at 100, 50.
        tapAt(view, view.getWidth() / 2f, view.getHeight() / 2f);
    }

    /** A tap at x/y inside the view. */
    static void tapAt(View view, float x, float y) {
        long t = android.os.SystemClock.uptimeMillis();
        // Both events share down time t, and the up event comes 50 ms later at the same point, so
        // the view sees one short tap.
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        // The view posts its click handling, so the looper is idled for that click to run before
        // the caller goes on.
        ShadowLooper.idleMainLooper();
    }
}
