/*
 * Bottom sheet behavior that intercepts a touch only when it falls vertically within the child's
 * iv_state image, and declines all other touches.
 */
package com.elnofen.asset.uat.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.elnofen.asset.R;

public class MyBehavior extends BottomSheetBehavior {
    public MyBehavior() {
        super();
    }

    public MyBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, View child, MotionEvent event) {
        // findViewById returns null if the child has no iv_state view, so that view is required.
        ImageView ivState = child.findViewById(R.id.iv_state);
        int[] location = new int[2];
        ivState.getLocationInWindow(location);
        int[] parentLocation = new int[2];
        parent.getLocationInWindow(parentLocation);
        // The parent-relative getY plus the parent's window top gives a window coordinate like
        // location. For example, parent top 100 and y 30 give 130, which is outside an icon
        // spanning 140 to 180, so the touch is not intercepted.
        float y = event.getY() + parentLocation[1];
        //只在ivState区域内拦截事件
        return y > location[1] && y < location[1] + ivState.getHeight();
    }


}
