/*
 * Connects AddCheckPersonActivity's fields to the views in its layout and routes both button
 * clicks to its onClick. The one-argument constructor looks the views up in the activity's decor
 * view, and each required lookup fails if the id is missing or the view has the wrong type. Clicks
 * go through debouncing listeners, which drop repeat taps that arrive before the first one has
 * been handled. unbind nulls the activity's fields and detaches both listeners.
 */
package com.elnofen.asset.ui.acitivity.publicpage;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnofen.asset.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class AddCheckPersonActivity_ViewBinding implements Unbinder {
  private AddCheckPersonActivity target;

  /**
   * Kept so unbind can remove the back button's listener.
   */
  private View view7f0800f2;

  /**
   * Kept so unbind can remove the confirm button's listener.
   */
  private View view7f080333;

  @UiThread
  public AddCheckPersonActivity_ViewBinding(AddCheckPersonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddCheckPersonActivity_ViewBinding(final AddCheckPersonActivity target, View source) {
    this.target = target;

    View view;
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_check_num, "field 'tvNum'", TextView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view7f0800f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onClick'");
    view7f080333 = view;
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
    AddCheckPersonActivity target = this.target;
    // Clearing target first makes any second unbind call throw instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.tvNum = null;
    target.rl = null;

    view7f0800f2.setOnClickListener(null);
    view7f0800f2 = null;
    view7f080333.setOnClickListener(null);
    view7f080333 = null;
  }
}
