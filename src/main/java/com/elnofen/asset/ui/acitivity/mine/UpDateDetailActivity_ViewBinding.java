/*
 * Fills the activity's tvDes field from id tv_des under a given root, after the parent binding has
 * bound its own views. On unbind it clears tvDes first and then defers to the parent.
 */
package com.elnofen.asset.ui.acitivity.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.elnofen.asset.R;
import com.elnofen.asset.base.DefaultTitleAndBackActivity_ViewBinding;

public class UpDateDetailActivity_ViewBinding extends DefaultTitleAndBackActivity_ViewBinding {
  private UpDateDetailActivity target;

  @UiThread
  public UpDateDetailActivity_ViewBinding(UpDateDetailActivity target) {
    // Searches the window's decor view, so the layout must be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpDateDetailActivity_ViewBinding(UpDateDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
  }

  @Override
  public void unbind() {
    UpDateDetailActivity target = this.target;
    // Unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDes = null;

    super.unbind();
  }
}
