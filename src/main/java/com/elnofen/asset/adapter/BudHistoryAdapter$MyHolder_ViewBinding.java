/*
 * Connects a BudHistoryAdapter.MyHolder to its five text views and releases them on unbind. Each
 * lookup is optional, so a layout lacking one of the ids leaves that field null instead of
 * throwing; the holder's setData and setOnClick then rely on the layout in use providing all five.
 */
package com.elnofen.asset.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnofen.asset.R;

public class BudHistoryAdapter$MyHolder_ViewBinding implements Unbinder {
  private BudHistoryAdapter.MyHolder target;

  @UiThread
  public BudHistoryAdapter$MyHolder_ViewBinding(BudHistoryAdapter.MyHolder target, View source) {
    this.target = target;

    target.tvNum = Utils.findOptionalViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvStatu = Utils.findOptionalViewAsType(source, R.id.tv_statu, "field 'tvStatu'", TextView.class);
    target.tvType = Utils.findOptionalViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvDes = Utils.findOptionalViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.tvDetail = Utils.findOptionalViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BudHistoryAdapter.MyHolder target = this.target;
    // Unbind may run once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNum = null;
    target.tvStatu = null;
    target.tvType = null;
    target.tvDes = null;
    target.tvDetail = null;
  }
}
