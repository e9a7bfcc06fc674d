/*
 * Wires the views of a BudInspectAdapter row into its holder's fields and clears them again. The
 * constructor looks up each id in the row view with an optional lookup, so a missing view leaves
 * its field null instead of failing. unbind then nulls every field, and it may run only once per
 * binding.
 */
package com.elnofen.asset.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnofen.asset.R;

public class BudInspectAdapter$MyHolder_ViewBinding implements Unbinder {
  private BudInspectAdapter.MyHolder target;

  @UiThread
  public BudInspectAdapter$MyHolder_ViewBinding(BudInspectAdapter.MyHolder target, View source) {
    this.target = target;

    // findOptionalViewAsType returns null when the id is absent and casts the view to the given
    // class; the quoted field name is only used in error messages.
    target.tvName = Utils.findOptionalViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNum = Utils.findOptionalViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvDate = Utils.findOptionalViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvAddress = Utils.findOptionalViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.ivCover = Utils.findOptionalViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.llTag = Utils.findOptionalViewAsType(source, R.id.ll_tag, "field 'llTag'", LinearLayout.class);
    target.cb = Utils.findOptionalViewAsType(source, R.id.cb, "field 'cb'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BudInspectAdapter.MyHolder target = this.target;
    // A second unbind call throws here, because the first call sets target to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvNum = null;
    target.tvDate = null;
    target.tvAddress = null;
    target.ivCover = null;
    target.llTag = null;
    target.cb = null;
  }
}
