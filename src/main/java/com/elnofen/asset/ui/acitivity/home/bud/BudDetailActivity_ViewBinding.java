/*
 * Connects BudDetailActivity to its layout. It looks up the pager, tab bar and back button by id
 * inside a source view, routes back-button clicks to the activity's onClick, and undoes all of
 * this in unbind.
 */
package com.elnofen.asset.ui.acitivity.home.bud;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.elnofen.asset.R;

public class BudDetailActivity_ViewBinding implements Unbinder {
    private BudDetailActivity target;

    private View view7f090214;

    @UiThread
    public BudDetailActivity_ViewBinding(BudDetailActivity target) {
        // Without an explicit source, the activity window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BudDetailActivity_ViewBinding(final BudDetailActivity target, View source) {
        this.target = target;

        View view;
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'viewPager'", ViewPager.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_title, "field 'tabLayout'", XTabLayout.class);
        // A required lookup throws if the layout lacks this id. The view is kept so unbind can
        // detach its listener.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view7f090214 = view;
        // The debouncing listener drops rapid repeat taps, so finish is not triggered twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BudDetailActivity target = this.target;
        // Unbind works once; a second call throws because target was cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.tabLayout = null;

        view7f090214.setOnClickListener(null);
        view7f090214 = null;
    }
}
