/*
 * Connects MyLaunchActivity to its layout. The constructor finds the pager and the tab layout
 * under the given root, or under the window's decor view in the one-argument form, and sends back
 * button clicks to onClick through a debouncing listener. unbind clears the fields and the
 * listener once and throws if it is called again.
 */
package com.elnofen.asset.ui.acitivity.work;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.elnofen.asset.R;

public class MyLaunchActivity_ViewBinding implements Unbinder {
    private MyLaunchActivity target;

    private View ivBackView;

    public MyLaunchActivity_ViewBinding(MyLaunchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyLaunchActivity_ViewBinding(MyLaunchActivity target, View source) {
        this.target = target;

        // Throws if the id is missing or the view has another type; the text names the field in
        // that error.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'viewPager'", ViewPager.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_title, "field 'tabLayout'", XTabLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MyLaunchActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.tabLayout = null;

        // Removing the listener stops the back view from calling into the activity after unbind.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
