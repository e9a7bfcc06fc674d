/*
 * Attaches the title, sponsor, launch date and cancel text views of an approval row to a
 * TaskAdapter.MyHolder, and clears them on unbind. Each lookup is optional, so a row layout
 * without one of these ids leaves that field null. unbind works once and throws if it is called
 * again.
 */
package com.elnofen.asset.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnofen.asset.R;

public class TaskAdapter$MyHolder_ViewBinding implements Unbinder {
  private TaskAdapter.MyHolder target;

  @UiThread
  public TaskAdapter$MyHolder_ViewBinding(TaskAdapter.MyHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSponsor = Utils.findOptionalViewAsType(source, R.id.tv_sponsor, "field 'tvSponsor'", TextView.class);
    target.tvLaunchDate = Utils.findOptionalViewAsType(source, R.id.tv_launch_date, "field 'tvLaunchDate'", TextView.class);
    target.tvCancle = Utils.findOptionalViewAsType(source, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied locally before the field is nulled, so the views can still be cleared
    // after this binding is marked as released.
    TaskAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvSponsor = null;
    target.tvLaunchDate = null;
    target.tvCancle = null;
  }
}
