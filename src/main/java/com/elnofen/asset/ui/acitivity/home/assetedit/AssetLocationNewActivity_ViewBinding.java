/*
 * Butter Knife binding for AssetLocationNewActivity that fills viewPager and tabLayout and sends
 * iv_back clicks to onClick. The back view has no field, so only this binding keeps a reference to
 * it for unbinding.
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

/**
 * Implements Unbinder directly instead of extending a parent binding, so unbind has no parent to
 * call.
 */
public class AssetLocationNewActivity_ViewBinding implements Unbinder {
  private AssetLocationNewActivity target;

  private View backView;

  @UiThread
  public AssetLocationNewActivity_ViewBinding(AssetLocationNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AssetLocationNewActivity_ViewBinding(final AssetLocationNewActivity target,
      View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_title, "field 'tabLayout'", XTabLayout.class);
    View view;
    // Looked up only for its click method; no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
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
    AssetLocationNewActivity target = this.target;
    // Calling unbind twice throws, because the target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;

    // Removing the listener stops later clicks from reaching the activity after unbinding.
    backView.setOnClickListener(null);
    backView = null;
  }
}
