/*
 * Looks up the ten views of an InspectAdapter.MyHolder by resource id when it is constructed, and
 * sets them all back to null on unbind. Every lookup is optional, so an id missing from the row
 * layout leaves its field null instead of throwing.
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

public class InspectAdapter$MyHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. It is cleared on unbind so that a repeated unbind is rejected.
   */
  private InspectAdapter.MyHolder target;

  @UiThread
  public InspectAdapter$MyHolder_ViewBinding(InspectAdapter.MyHolder target, View source) {
    this.target = target;

    target.ivCover = Utils.findOptionalViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvNum = Utils.findOptionalViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvArea = Utils.findOptionalViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.tvType = Utils.findOptionalViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvDistance = Utils.findOptionalViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tvTime = Utils.findOptionalViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvInspect = Utils.findOptionalViewAsType(source, R.id.tv_is_inspect, "field 'tvInspect'", TextView.class);
    // The field cb is filled from the id iv_check, not from an id named cb.
    target.cb = Utils.findOptionalViewAsType(source, R.id.iv_check, "field 'cb'", CheckBox.class);
    // content is the LinearLayout with id box. InspectAdapter attaches its row-tap listener to
    // this view.
    target.content = Utils.findOptionalViewAsType(source, R.id.box, "field 'content'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InspectAdapter.MyHolder target = this.target;
    // Calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCover = null;
    target.tvTitle = null;
    target.tvNum = null;
    target.tvArea = null;
    target.tvType = null;
    target.tvDistance = null;
    target.tvTime = null;
    target.tvInspect = null;
    target.cb = null;
    target.content = null;
  }
}
