/*
 * Looks up the two optional views of a BudTypeSmallAdapter.MyHolder row, the text label and the
 * check box, and stores them on the holder. unbind later nulls both fields. Each binding can be
 * cleared once, and a second unbind throws IllegalStateException.
 */
package com.elnofen.asset.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnofen.asset.R;

public class BudTypeSmallAdapter$MyHolder_ViewBinding implements Unbinder {
  private BudTypeSmallAdapter.MyHolder target;

  @UiThread
  public BudTypeSmallAdapter$MyHolder_ViewBinding(BudTypeSmallAdapter.MyHolder target, View source) {
    this.target = target;

    // An optional lookup allows the id to be missing from the row, in which case the field stays
    // null instead of failing.
    target.tvContent = Utils.findOptionalViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.cb = Utils.findOptionalViewAsType(source, R.id.cb, "field 'cb'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BudTypeSmallAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields, so a repeated call fails at the null check
    // above.
    this.target = null;

    target.tvContent = null;
    target.cb = null;
  }
}
