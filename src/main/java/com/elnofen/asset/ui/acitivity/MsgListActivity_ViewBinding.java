/*
 * Connects MsgListActivity to its layout: it looks up the RecyclerView and refresh layout by id
 * and assigns them to the activity's fields. It forwards clicks on the back button to the
 * activity's onClick. unbind reverses these steps once.
 */
package com.elnofen.asset.ui.acitivity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnofen.asset.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MsgListActivity_ViewBinding implements Unbinder {
  private MsgListActivity target;

  private View ivBackView;

  /**
   * With only the activity given, the window's decor view is used as the root for the id lookups.
   */
  public MsgListActivity_ViewBinding(MsgListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MsgListActivity_ViewBinding(final MsgListActivity target, View source) {
    this.target = target;

    View view;
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", SmartRefreshLayout.class);
    // The back button has no field. Its view is kept here only so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    // Clicks pass through a debouncing listener before reaching onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MsgListActivity target = this.target;
    // A second unbind call throws, because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.rl = null;

    // Detaching the listener drops the reference that the anonymous listener holds to the
    // activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
