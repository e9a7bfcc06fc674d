/*
 * Connects GuideAvctivity's annotated fields to views looked up by id under a root view, and
 * routes clicks on the enter button to its onClick through a debouncing listener. unbind() clears
 * the same fields and the listener, and may be called only once per binding.
 */
package com.elnofen.asset.ui.acitivity.publicpage;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnofen.asset.R;

public class GuideAvctivity_ViewBinding implements Unbinder {
  private GuideAvctivity target;

  private View tvGoInView;

  @UiThread
  public GuideAvctivity_ViewBinding(GuideAvctivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideAvctivity_ViewBinding(final GuideAvctivity target, View source) {
    this.target = target;

    View view;
    // The required-view helpers throw if the id is missing or has the wrong type; the quoted text
    // names the field in that error.
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_go_in, "field 'tvGoIn' and method 'onClick'");
    target.tvGoIn = Utils.castView(view, R.id.tv_go_in, "field 'tvGoIn'", TextView.class);
    // Keeps the button so that unbind() can detach its click listener after the target's fields
    // are cleared.
    tvGoInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.llCount = Utils.findRequiredViewAsType(source, R.id.ll_count, "field 'llCount'", LinearLayout.class);
    target.view1 = Utils.findRequiredView(source, R.id.v1, "field 'view1'");
    target.view2 = Utils.findRequiredView(source, R.id.v2, "field 'view2'");
    target.view3 = Utils.findRequiredView(source, R.id.v3, "field 'view3'");
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideAvctivity target = this.target;
    // A second unbind() fails here, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp = null;
    target.tvGoIn = null;
    target.llCount = null;
    target.view1 = null;
    target.view2 = null;
    target.view3 = null;

    tvGoInView.setOnClickListener(null);
    tvGoInView = null;
  }
}
