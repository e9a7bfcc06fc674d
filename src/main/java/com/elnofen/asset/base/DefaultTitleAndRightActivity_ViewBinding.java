/*
 * Binds the back button, title and right text view onto a DefaultTitleAndRightActivity and routes
 * back clicks to onBack. BaseListActivity's binding calls this constructor first and this unbind
 * last.
 */
package com.elnofen.asset.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnofen.asset.R;

public class DefaultTitleAndRightActivity_ViewBinding implements Unbinder {
  private DefaultTitleAndRightActivity target;

  private View ivBackView;

  @UiThread
  public DefaultTitleAndRightActivity_ViewBinding(DefaultTitleAndRightActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DefaultTitleAndRightActivity_ViewBinding(DefaultTitleAndRightActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the btnBack field and the click handler; the description names both
    // in the error thrown if the id is missing.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'btnBack' and method 'onBack'");
    // castView throws, naming the field, if the view found is not an ImageView.
    target.btnBack = Utils.castView(view, R.id.iv_back, "field 'btnBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DefaultTitleAndRightActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.right = null;

    // Clearing the listener releases the listener's reference to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
