/*
 * Connects a BudDailyAdapter.MyHolder to its five text views and releases them on unbind. Each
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

public class BudDailyAdapter$MyHolder_ViewBinding implements Unbinder {
  private BudDailyAdapter.MyHolder target;

  @UiThread
  public BudDailyAdapter$MyHolder_ViewBinding(BudDailyAdapter.MyHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvcontent = Utils.findOptionalViewAsType(source, R.id.tv_content, "field 'tvcontent'", TextView.class);
    target.tvCheck = Utils.findOptionalViewAsType(source, R.id.tv_check, "field 'tvCheck'", TextView.class);
    target.tvdate = Utils.findOptionalViewAsType(source, R.id.tv_date, "field 'tvdate'", TextView.class);
    target.tvDetail = Utils.findOptionalViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BudDailyAdapter.MyHolder target = this.target;
    // Unbind may run once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvcontent = null;
    target.tvCheck = null;
    target.tvdate = null;
    target.tvDetail = null;
  }
}
