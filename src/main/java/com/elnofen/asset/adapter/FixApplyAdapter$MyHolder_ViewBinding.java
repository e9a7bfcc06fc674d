/*
 * Copies four TextViews from a row view into the fields of FixApplyAdapter.MyHolder and sets them
 * back to null on unbind. Each lookup is optional, so an id missing from the layout leaves its
 * field null. unbind drops the target reference first and throws on a second call.
 */
package com.elnofen.asset.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnofen.asset.R;

public class FixApplyAdapter$MyHolder_ViewBinding implements Unbinder {
  private FixApplyAdapter.MyHolder target;

  @UiThread
  public FixApplyAdapter$MyHolder_ViewBinding(FixApplyAdapter.MyHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDate = Utils.findOptionalViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvType = Utils.findOptionalViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvRemark = Utils.findOptionalViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FixApplyAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDate = null;
    target.tvType = null;
    target.tvRemark = null;
  }
}
