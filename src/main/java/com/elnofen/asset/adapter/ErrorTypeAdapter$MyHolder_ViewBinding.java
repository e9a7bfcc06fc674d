/*
 * Stores the row's CheckBox into ErrorTypeAdapter.MyHolder.cb and clears it again on unbind, which
 * may run only once.
 */
package com.elnofen.asset.adapter;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnofen.asset.R;

public class ErrorTypeAdapter$MyHolder_ViewBinding implements Unbinder {
  private ErrorTypeAdapter.MyHolder target;

  @UiThread
  public ErrorTypeAdapter$MyHolder_ViewBinding(ErrorTypeAdapter.MyHolder target, View source) {
    this.target = target;

    // Unlike an optional lookup, this required lookup fails at bind time if the row has no cb
    // view.
    target.cb = Utils.findRequiredViewAsType(source, R.id.cb, "field 'cb'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ErrorTypeAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cb = null;
  }
}
