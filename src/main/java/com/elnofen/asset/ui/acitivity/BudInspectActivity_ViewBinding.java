/*
 * Wires BudInspectActivity to its layout. It looks up the pager and the tab bar and stores them in
 * the activity's fields. It puts debounced click listeners on the back, search and add buttons,
 * and each listener forwards to the activity's onClick, which branches on the view id. unbind
 * undoes all of this once, and a second call fails.
 */
package com.elnofen.asset.ui.acitivity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.elnofen.asset.R;
import com.elnofen.asset.base.NoScrollViewPager;

public class BudInspectActivity_ViewBinding implements Unbinder {
  private BudInspectActivity target;

  /**
   * Kept only so unbind can detach this button's listener; the next two fields do the same for the
   * search and add buttons.
   */
  private View view7f0800e7;

  private View view7f080102;

  private View view7f0800e6;

  @UiThread
  public BudInspectActivity_ViewBinding(BudInspectActivity target) {
    // With no explicit root, views are searched from the window's decor view, so the activity's
    // content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BudInspectActivity_ViewBinding(final BudInspectActivity target, View source) {
    this.target = target;

    View view;
    // The lookup fails if the id is absent or the view has another type, and the description
    // string names the field in that failure message.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'viewPager'", NoScrollViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_title, "field 'tabLayout'", XTabLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view7f0800e7 = view;
    // ButterKnife's debouncing listener ignores a click that arrives while an earlier one is still
    // pending, so a double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onClick'");
    view7f080102 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add, "method 'onClick'");
    view7f0800e6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BudInspectActivity target = this.target;
    // target is nulled right after this check, so a second unbind throws instead of silently
    // passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;

    // Each listener is removed before its reference is dropped, so the button no longer holds the
    // activity through the anonymous listener.
    view7f0800e7.setOnClickListener(null);
    view7f0800e7 = null;
    view7f080102.setOnClickListener(null);
    view7f080102 = null;
    view7f0800e6.setOnClickListener(null);
    view7f0800e6 = null;
  }
}
