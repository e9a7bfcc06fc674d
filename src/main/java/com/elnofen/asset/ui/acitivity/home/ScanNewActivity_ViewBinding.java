/*
 * Links the scan activity's four fields to views found by id. It routes clicks on the back icon
 * and the rescan text to the activity's single onClick method. The two clickable views are kept in
 * fields so unbind can remove their listeners and drop every reference to the activity's views.
 */
package com.elnofen.asset.ui.acitivity.home;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.king.zxing.ViewfinderView;
import com.elnofen.asset.R;

public class ScanNewActivity_ViewBinding implements Unbinder {
  private ScanNewActivity target;

  private View view7f0800f2;

  private View view7f080313;

  @UiThread
  public ScanNewActivity_ViewBinding(ScanNewActivity target) {
    // With no explicit root, the window's decor view is searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanNewActivity_ViewBinding(final ScanNewActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails when the id is absent from the layout or the view has a different
    // type.
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.tvWarn = Utils.findRequiredViewAsType(source, R.id.tv_warn, "field 'tvWarn'", TextView.class);
    target.rlRescan = Utils.findRequiredViewAsType(source, R.id.rl_rescan, "field 'rlRescan'", RelativeLayout.class);
    target.viewfinderView = Utils.findRequiredViewAsType(source, R.id.viewfinderView, "field 'viewfinderView'", ViewfinderView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view7f0800f2 = view;
    // Both clickable views call the same onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_re_scan, "method 'onClick'");
    view7f080313 = view;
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
    ScanNewActivity target = this.target;
    // A second unbind throws, because the first call clears `target`.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTips = null;
    target.tvWarn = null;
    target.rlRescan = null;
    target.viewfinderView = null;

    // Listeners are removed so the views no longer reference the activity through the anonymous
    // classes.
    view7f0800f2.setOnClickListener(null);
    view7f0800f2 = null;
    view7f080313.setOnClickListener(null);
    view7f080313 = null;
  }
}
