/*
 * Connects the five fields of ProgressAdapter.MyHolder to views found by id in an inflated row:
 * two DashedCircleView connector lines, a circle image, and the status and date text. A missing id
 * leaves its field null. unbind drops the stored target first and then nulls every field, and a
 * repeated call throws IllegalStateException.
 */
package com.elnofen.asset.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnofen.asset.R;
import com.elnofen.asset.view.DashedCircleView;

public class ProgressAdapter$MyHolder_ViewBinding implements Unbinder {
  private ProgressAdapter.MyHolder target;

  @UiThread
  public ProgressAdapter$MyHolder_ViewBinding(ProgressAdapter.MyHolder target, View source) {
    this.target = target;

    // The cast to DashedCircleView is checked here, so a row whose line_top or line_bottom is
    // another view type fails at bind time.
    target.viewTop = Utils.findOptionalViewAsType(source, R.id.line_top, "field 'viewTop'", DashedCircleView.class);
    target.viewBottom = Utils.findOptionalViewAsType(source, R.id.line_bottom, "field 'viewBottom'", DashedCircleView.class);
    target.ivCircle = Utils.findOptionalViewAsType(source, R.id.iv_circle, "field 'ivCircle'", ImageView.class);
    target.tvStatus = Utils.findOptionalViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvDate = Utils.findOptionalViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProgressAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTop = null;
    target.viewBottom = null;
    target.ivCircle = null;
    target.tvStatus = null;
    target.tvDate = null;
  }
}
