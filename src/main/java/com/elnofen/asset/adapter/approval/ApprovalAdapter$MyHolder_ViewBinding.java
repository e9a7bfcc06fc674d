/*
 * Binds the three optional text views of an approval row holder to views found by id in the row,
 * and clears them again on unbind. The constructor must run before unbind, and unbind may be
 * called only once per instance.
 */
package com.elnofen.asset.adapter.approval;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnofen.asset.R;

public class ApprovalAdapter$MyHolder_ViewBinding implements Unbinder {
  private ApprovalAdapter.MyHolder target;

  @UiThread
  public ApprovalAdapter$MyHolder_ViewBinding(ApprovalAdapter.MyHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSponsor = Utils.findOptionalViewAsType(source, R.id.tv_sponsor, "field 'tvSponsor'", TextView.class);
    target.tvLaunchDate = Utils.findOptionalViewAsType(source, R.id.tv_launch_date, "field 'tvLaunchDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApprovalAdapter.MyHolder target = this.target;
    // A second unbind finds target already null and throws, so the fields are cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvSponsor = null;
    target.tvLaunchDate = null;
  }
}
