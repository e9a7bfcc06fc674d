/*
 * Binds the RecyclerView and SmartRefreshLayout of CopyToMineActivity by id on top of the parent
 * DefaultTitleAndBackActivity binding, and clears them again in unbind.
 */
package com.elnofen.asset.ui.acitivity.work;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.elnofen.asset.R;
import com.elnofen.asset.base.DefaultTitleAndBackActivity_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CopyToMineActivity_ViewBinding extends DefaultTitleAndBackActivity_ViewBinding {
  private CopyToMineActivity target;

  @UiThread
  public CopyToMineActivity_ViewBinding(CopyToMineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CopyToMineActivity_ViewBinding(CopyToMineActivity target, View source) {
    // The parent binding runs first and throws on its own missing views before these lookups run.
    super(target, source);

    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CopyToMineActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.rl = null;

    // Parent fields are released after this class's own, and calling unbind twice throws.
    super.unbind();
  }
}
