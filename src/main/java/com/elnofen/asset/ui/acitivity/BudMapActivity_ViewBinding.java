/*
 * Wires BudMapActivity to its layout. It looks up the map, both lists, the bottom sheet container
 * and the refresh layout and stores them in the activity's fields. It puts a debounced click
 * listener on the back button that forwards to the activity's onClick. unbind clears these once,
 * and a second call fails.
 */
package com.elnofen.asset.ui.acitivity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.elnofen.asset.R;
import com.elnofen.asset.view.MyRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class BudMapActivity_ViewBinding implements Unbinder {
  private BudMapActivity target;

  /**
   * Kept only so unbind can detach the back button's listener.
   */
  private View view7f0800e7;

  @UiThread
  public BudMapActivity_ViewBinding(BudMapActivity target) {
    // With no explicit root, views are searched from the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BudMapActivity_ViewBinding(final BudMapActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails if the id is absent or the view type differs, and the message names the
    // field.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", MyRecyclerView.class);
    target.rvTitle = Utils.findRequiredViewAsType(source, R.id.rv_title, "field 'rvTitle'", RecyclerView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view7f0800e7 = view;
    // The debouncing listener ignores a click that arrives while an earlier one is pending, so a
    // double tap finishes the activity only once.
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
    BudMapActivity target = this.target;
    // target is nulled right after this check, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.rv = null;
    target.rvTitle = null;
    target.llBottom = null;
    target.rl = null;

    // The listener is removed so the button no longer holds the activity once it is unbound.
    view7f0800e7.setOnClickListener(null);
    view7f0800e7 = null;
  }
}
