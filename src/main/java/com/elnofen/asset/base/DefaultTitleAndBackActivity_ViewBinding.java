/*
 * Binds the title TextView and the back button of a DefaultTitleAndBackActivity, routes back
 * clicks to its onClick, and undoes both in unbind. The one-argument constructor searches the
 * window decor view.
 */
package com.elnofen.asset.base;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnofen.asset.R;

public class DefaultTitleAndBackActivity_ViewBinding implements Unbinder {
  private DefaultTitleAndBackActivity target;

  private View ivBackView;

  @UiThread
  public DefaultTitleAndBackActivity_ViewBinding(DefaultTitleAndBackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DefaultTitleAndBackActivity_ViewBinding(DefaultTitleAndBackActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    // Kept so unbind can remove the listener set below.
    ivBackView = view;
    // The debouncing listener makes rapid repeated taps call onClick only once.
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
    DefaultTitleAndBackActivity target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;

    // Removing the listener drops the listener's reference to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
