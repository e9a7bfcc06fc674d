/*
 * Binds the fragment's rv and rl fields to views in the given layout, and unbind sets them to null
 * again.
 */
package com.elnofen.asset.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnofen.asset.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FixApplyFragment_ViewBinding implements Unbinder {
  private FixApplyFragment target;

  @UiThread
  public FixApplyFragment_ViewBinding(FixApplyFragment target, View source) {
    this.target = target;

    // A required lookup fails at once, naming the field, if the id is absent.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FixApplyFragment target = this.target;
    // target is set to null on the first call, so a second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.rl = null;
  }
}
