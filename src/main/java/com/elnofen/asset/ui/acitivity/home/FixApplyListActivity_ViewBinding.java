package com.elnofen.asset.ui.acitivity.home;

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
 * Binds FixApplyListActivity's pager, tab layout and back button.
 */
public class FixApplyListActivity_ViewBinding implements Unbinder {
  private FixApplyListActivity target;

  private View ivBackView;

  @UiThread
  public FixApplyListActivity_ViewBinding(FixApplyListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FixApplyListActivity_ViewBinding(final FixApplyListActivity target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_title, "field 'tabLayout'", XTabLayout.class);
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
  @CallSuper
  public void unbind() {
    FixApplyListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
