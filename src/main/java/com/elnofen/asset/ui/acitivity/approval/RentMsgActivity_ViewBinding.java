/*
 * Connects RentMsgActivity to its layout: it looks up the llMsg and rvRent views, assigns them to
 * the activity's fields, and routes back-button clicks to the activity's onClick. unbind reverses
 * all of this and may be called only once.
 */
package com.elnofen.asset.ui.acitivity.approval;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnofen.asset.R;

public class RentMsgActivity_ViewBinding implements Unbinder {
  private RentMsgActivity target;

  /**
   * Holds the back button so unbind can remove its click listener.
   */
  private View view7f0800f2;

  @UiThread
  public RentMsgActivity_ViewBinding(RentMsgActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RentMsgActivity_ViewBinding(final RentMsgActivity target, View source) {
    this.target = target;

    View view;
    target.llMsg = Utils.findRequiredViewAsType(source, R.id.ll_msg, "field 'llMsg'", LinearLayout.class);
    target.rvRent = Utils.findRequiredViewAsType(source, R.id.rv_rent, "field 'rvRent'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view7f0800f2 = view;
    // The debouncing listener lets a click through to onClick only when it is not part of a rapid
    // burst.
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
    RentMsgActivity target = this.target;
    // A null target means unbind already ran, so a second call fails instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llMsg = null;
    target.rvRent = null;

    view7f0800f2.setOnClickListener(null);
    view7f0800f2 = null;
  }
}
