/*
 * Connects AssetPhotoNewActivity to its layout through ButterKnife. The constructor looks up the
 * pager, the tab layout and the back button under the given root view and stores them in the
 * activity's fields. It also sends back-button clicks to onClick, and unbind undoes all of this
 * once.
 */
package com.elnofen.asset.ui.acitivity.home.assetedit;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.elnofen.asset.R;

public class AssetPhotoNewActivity_ViewBinding implements Unbinder {
    private AssetPhotoNewActivity target;

    private View viewIvBack;

    @UiThread
    public AssetPhotoNewActivity_ViewBinding(AssetPhotoNewActivity target) {
        // Uses the window's decor view as the root, so the lookups search the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AssetPhotoNewActivity_ViewBinding(final AssetPhotoNewActivity target, View source) {
        this.target = target;

        View view;
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'viewPager'", ViewPager.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_title, "field 'tabLayout'", XTabLayout.class);
        // The required lookup throws, naming the method, if iv_back is absent. The view is kept so
        // that unbind can detach its listener.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        viewIvBack = view;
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
        AssetPhotoNewActivity target = this.target;
        // target is set to null on the first call, so a second unbind throws instead of clearing
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.tabLayout = null;

        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
    }
}
