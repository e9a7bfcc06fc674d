/*
 * Fills the three view fields of ChoosePersonAdapter.MyHolder by looking up tv_job, tv_name and cb
 * in the source view. The lookups are optional, so a missing id leaves its field null instead of
 * failing. unbind releases the holder and sets those fields back to null.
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

public class ChoosePersonAdapter$MyHolder_ViewBinding implements Unbinder {
  private ChoosePersonAdapter.MyHolder target;

  @UiThread
  public ChoosePersonAdapter$MyHolder_ViewBinding(ChoosePersonAdapter.MyHolder target, View source) {
    this.target = target;

    target.tvJob = Utils.findOptionalViewAsType(source, R.id.tv_job, "field 'tvJob'", TextView.class);
    target.tvName = Utils.findOptionalViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.cb = Utils.findOptionalViewAsType(source, R.id.cb, "field 'cb'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoosePersonAdapter.MyHolder target = this.target;
    // A second unbind call fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvJob = null;
    target.tvName = null;
    target.cb = null;
  }
}
