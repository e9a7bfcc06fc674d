/*
 * Binds the three views of a BudMapAdapter row to its holder and clears them on unbind. Each
 * lookup is optional and leaves the field null when the id is missing; a second unbind call
 * throws.
 */
package com.elnofen.asset.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnofen.asset.R;

public class BudMapAdapter$MyHolder_ViewBinding implements Unbinder {
  private BudMapAdapter.MyHolder target;

  @UiThread
  public BudMapAdapter$MyHolder_ViewBinding(BudMapAdapter.MyHolder target, View source) {
    this.target = target;

    // The ids differ from the field names: iv_point fills iv and tv_title fills tvType.
    target.iv = Utils.findOptionalViewAsType(source, R.id.iv_point, "field 'iv'", ImageView.class);
    target.tvType = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'tvType'", TextView.class);
    target.cb = Utils.findOptionalViewAsType(source, R.id.cb, "field 'cb'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BudMapAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.tvType = null;
    target.cb = null;
  }
}
