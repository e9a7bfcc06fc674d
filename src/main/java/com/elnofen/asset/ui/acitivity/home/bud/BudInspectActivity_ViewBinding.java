/*
 * Binds BudInspectActivity's pager, tab bar and add-button click on top of the base title-and-back
 * binding. Unbind clears them and detaches the click listener before the base unbind runs.
 */
package com.elnofen.asset.ui.acitivity.home.bud;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.elnofen.asset.R;
import com.elnofen.asset.base.DefaultTitleAndBackActivity_ViewBinding;
import com.elnofen.asset.base.NoScrollViewPager;

public class BudInspectActivity_ViewBinding extends DefaultTitleAndBackActivity_ViewBinding {
    private BudInspectActivity target;

    private View view7f090213;

    @UiThread
    public BudInspectActivity_ViewBinding(BudInspectActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BudInspectActivity_ViewBinding(final BudInspectActivity target, View source) {
        // Binds the inherited title and back views before this class's own views.
        super(target, source);

        this.target = target;

        View view;
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'viewPager'", NoScrollViewPager.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_title, "field 'tabLayout'", XTabLayout.class);
        // The add button is looked up only to attach a click handler. It is stored so unbind can
        // detach that handler later.
        view = Utils.findRequiredView(source, R.id.iv_add, "method 'onClick'");
        view7f090213 = view;
        // Debouncing drops rapid repeat taps, which limits duplicate AssetChooseActivity launches
        // from one quick double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BudInspectActivity target = this.target;
        // Clearing target on the first call makes any second unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.tabLayout = null;

        // Removing the listener drops the anonymous class that still refers to the activity.
        view7f090213.setOnClickListener(null);
        view7f090213 = null;

        // Base-class views are released last, after this class's own fields and listener.
        super.unbind();
    }
}
