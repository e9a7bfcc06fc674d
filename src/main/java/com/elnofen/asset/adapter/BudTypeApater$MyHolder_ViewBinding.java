/*
 * Binds the choose marker and the type label of a BudTypeApater row, and clears both on unbind;
 * unbinding twice throws.
 */
package com.elnofen.asset.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnofen.asset.R;

public class BudTypeApater$MyHolder_ViewBinding implements Unbinder {
  private BudTypeApater.MyHolder target;

  @UiThread
  public BudTypeApater$MyHolder_ViewBinding(BudTypeApater.MyHolder target, View source) {
    this.target = target;

    // v_choose uses a plain findViewById, which also yields null when the id is absent.
    target.vChoose = source.findViewById(R.id.v_choose);
    target.tvContent = Utils.findOptionalViewAsType(source, R.id.tv_type, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BudTypeApater.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vChoose = null;
    target.tvContent = null;
  }
}
