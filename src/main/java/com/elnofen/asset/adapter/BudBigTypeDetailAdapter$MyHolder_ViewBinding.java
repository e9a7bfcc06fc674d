/*
 * Connects a BudBigTypeDetailAdapter.MyHolder to its tv_type and rv_type views and later releases
 * them. The constructor requires both views to exist in the source layout with the expected types,
 * throwing otherwise; unbind nulls them and may run only once.
 */
package com.elnofen.asset.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnofen.asset.R;

public class BudBigTypeDetailAdapter$MyHolder_ViewBinding implements Unbinder {
  private BudBigTypeDetailAdapter.MyHolder target;

  @UiThread
  public BudBigTypeDetailAdapter$MyHolder_ViewBinding(BudBigTypeDetailAdapter.MyHolder target,
      View source) {
    this.target = target;

    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.rvType = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'rvType'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BudBigTypeDetailAdapter.MyHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvType = null;
    target.rvType = null;
  }
}
