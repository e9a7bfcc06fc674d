/*
 * Waits for the next global layout of a view's tree, then passes the view's width and height to a
 * callback, once.
 */
package com.elnofen.asset.util;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Reports a view's size once it has been laid out.
 */
public class ViewUtil {

    public static void getViewWidth(final View view, final OnViewListener listener) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Only the first layout is reported.
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Removal uses this, the listener itself, and the sizes are read after layout. A
                // view already laid out reports only after its next layout pass.
                listener.onView(view.getWidth(), view.getHeight());
            }
        });
    }

    public interface OnViewListener {
        void onView(int width, int height);
    }
}
