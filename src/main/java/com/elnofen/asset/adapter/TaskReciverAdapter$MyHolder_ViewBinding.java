/*
 * Attaches the title, sponsor and launch date text views of an approval row to a
 * TaskReciverAdapter.MyHolder, and clears them on unbind. The lookups are optional, so a missing
 * id leaves its field null. unbind nulls the stored target first, so only the first call succeeds
 * and any later call throws IllegalStateException.
 */
package com.elnofen.asset.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnofen.asset.R;

public class TaskReciverAdapter$MyHolder_ViewBinding implements Unbinder {
  private TaskReciverAdapter.MyHolder target;

  @UiThread
  public TaskReciverAdapter$MyHolder_ViewBinding(TaskReciverAdapter.MyHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSponsor = Utils.findOptionalViewAsType(source, R.id.tv_sponsor, "field 'tvSponsor'", TextView.class);
    target.tvLaunchDate = Utils.findOptionalViewAsType(source, R.id.tv_launch_date, "field 'tvLaunchDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskReciverAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvSponsor = null;
    target.tvLaunchDate = null;
  }
}
