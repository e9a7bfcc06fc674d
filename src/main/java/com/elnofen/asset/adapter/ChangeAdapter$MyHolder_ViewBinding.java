/*
 * Looks up the three text views of a ChangeAdapter.MyHolder row and stores them on the holder: the
 * field name, the value before and the value after. unbind nulls all three fields. A binding can
 * be cleared once, and a later call throws IllegalStateException.
 */
package com.elnofen.asset.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnofen.asset.R;

public class ChangeAdapter$MyHolder_ViewBinding implements Unbinder {
  private ChangeAdapter.MyHolder target;

  @UiThread
  public ChangeAdapter$MyHolder_ViewBinding(ChangeAdapter.MyHolder target, View source) {
    this.target = target;

    // An optional lookup leaves the field null when the row layout lacks the id, instead of
    // failing.
    target.tvChangeField = Utils.findOptionalViewAsType(source, R.id.tv_change_field, "field 'tvChangeField'", TextView.class);
    target.tvBeforeEdit = Utils.findOptionalViewAsType(source, R.id.tv_before_edit, "field 'tvBeforeEdit'", TextView.class);
    target.tvAfterEdit = Utils.findOptionalViewAsType(source, R.id.tv_after_edit, "field 'tvAfterEdit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared first, so any further unbind is rejected by the check above.
    this.target = null;

    target.tvChangeField = null;
    target.tvBeforeEdit = null;
    target.tvAfterEdit = null;
  }
}
