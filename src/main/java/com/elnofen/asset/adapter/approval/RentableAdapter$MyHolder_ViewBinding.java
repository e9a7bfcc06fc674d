/*
 * Finds three optional TextViews by id inside a row view and stores them on a
 * RentableAdapter.MyHolder: a title, an unrentable reason and an unrentable date. unbind clears
 * the same fields and works only once. Because target is set to null before the fields are
 * cleared, a repeated call throws IllegalStateException.
 */
package com.elnofen.asset.adapter.approval;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnofen.asset.R;

public class RentableAdapter$MyHolder_ViewBinding implements Unbinder {
  private RentableAdapter.MyHolder target;

  @UiThread
  public RentableAdapter$MyHolder_ViewBinding(RentableAdapter.MyHolder target, View source) {
    this.target = target;

    // The optional lookup leaves a field null when the layout lacks that id.
    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMakeItUnrentableReason = Utils.findOptionalViewAsType(source, R.id.tv_make_it_unrentable_reason, "field 'tvMakeItUnrentableReason'", TextView.class);
    target.tvMakeItUnrentableDate = Utils.findOptionalViewAsType(source, R.id.tv_make_it_unrentable_date, "field 'tvMakeItUnrentableDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RentableAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvMakeItUnrentableReason = null;
    target.tvMakeItUnrentableDate = null;
  }
}
