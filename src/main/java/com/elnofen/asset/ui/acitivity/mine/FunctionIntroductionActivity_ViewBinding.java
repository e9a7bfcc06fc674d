/*
 * Binds FunctionIntroductionActivity's rv field to the required RecyclerView with id rv, on top of
 * the parent binding's lookups, and nulls it again in unbind. The one-argument constructor
 * searches the window's decor view.
 */
package com.elnofen.asset.ui.acitivity.mine;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.elnofen.asset.R;
import com.elnofen.asset.base.DefaultTitleAndBackActivity_ViewBinding;

public class FunctionIntroductionActivity_ViewBinding extends DefaultTitleAndBackActivity_ViewBinding {
  private FunctionIntroductionActivity target;

  @UiThread
  public FunctionIntroductionActivity_ViewBinding(FunctionIntroductionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FunctionIntroductionActivity_ViewBinding(FunctionIntroductionActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FunctionIntroductionActivity target = this.target;
    // Throws if unbind has already run, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;

    // The parent's unbind runs only after this class's own field is released.
    super.unbind();
  }
}
