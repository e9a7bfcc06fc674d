/*
 * Finds the fragment's list, refresh layout and bottom bar in the given root view, and routes taps
 * on the add button to the fragment's onClick. unbind nulls the three fields, detaches the click
 * listener and drops its reference. After that, a second unbind throws.
 */
package com.elnofen.asset.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnofen.asset.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class BudDailyListFragment_ViewBinding implements Unbinder {
  private BudDailyListFragment target;

  private View tvAddView;

  @UiThread
  public BudDailyListFragment_ViewBinding(final BudDailyListFragment target, View source) {
    this.target = target;

    View view;
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", SmartRefreshLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_botton, "field 'llBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onClick'");
    tvAddView = view;
    // Debounced: a tap that comes before the previous one has been handled is dropped, so one
    // press runs onClick once.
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
    BudDailyListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.rl = null;
    target.llBottom = null;

    // The listener is removed so the view no longer refers to the fragment after unbinding.
    tvAddView.setOnClickListener(null);
    tvAddView = null;
  }
}
