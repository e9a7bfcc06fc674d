/*
 * Binds the detail screen's three RecyclerViews for types, photos and videos and its three text
 * views for remark and the empty photo and video hints, after the base title and back binding. No
 * listeners are attached here; unbind nulls the six fields and throws if called twice.
 */
package com.elnofen.asset.ui.acitivity.home.inspect;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.elnofen.asset.R;
import com.elnofen.asset.base.DefaultTitleAndBackActivity_ViewBinding;

public class InspectBudDetailActivity_ViewBinding extends DefaultTitleAndBackActivity_ViewBinding {
  private InspectBudDetailActivity target;

  @UiThread
  public InspectBudDetailActivity_ViewBinding(InspectBudDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InspectBudDetailActivity_ViewBinding(InspectBudDetailActivity target, View source) {
    // The parent binding runs first so the shared title and back views are bound before these.
    super(target, source);

    this.target = target;

    // Each lookup throws naming the quoted field when the id is missing or of another type, so a
    // wrong layout fails when the screen opens.
    target.rvType = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'rvType'", RecyclerView.class);
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
    target.rvVideo = Utils.findRequiredViewAsType(source, R.id.rv_video, "field 'rvVideo'", RecyclerView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.tvPhoto = Utils.findRequiredViewAsType(source, R.id.tv_photo, "field 'tvPhoto'", TextView.class);
    target.tvVideo = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'tvVideo'", TextView.class);
  }

  @Override
  public void unbind() {
    InspectBudDetailActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled before the parent's unbind, the reverse of the binding order.
    target.rvType = null;
    target.rvPhoto = null;
    target.rvVideo = null;
    target.tvDes = null;
    target.tvPhoto = null;
    target.tvVideo = null;

    super.unbind();
  }
}
