/*
 * Connects InspectBudDetailActivity's three lists and description text to its layout through
 * ButterKnife, and forwards debounced back-icon clicks to its onClick. When only the activity is
 * given, it searches the decor view. unbind undoes this exactly once: it clears the target
 * reference first, so a repeat call throws, then nulls the four fields and removes the listener.
 */
package com.elnofen.asset.ui.acitivity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnofen.asset.R;

public class InspectBudDetailActivity_ViewBinding implements Unbinder {
  private InspectBudDetailActivity target;

  private View ivBackView;

  public InspectBudDetailActivity_ViewBinding(InspectBudDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InspectBudDetailActivity_ViewBinding(final InspectBudDetailActivity target, View source) {
    this.target = target;

    View view;
    // Any missing id or wrong view type makes the lookup throw, naming the quoted field.
    target.rvType = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'rvType'", RecyclerView.class);
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
    target.rvVideo = Utils.findRequiredViewAsType(source, R.id.rv_video, "field 'rvVideo'", RecyclerView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    InspectBudDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvType = null;
    target.rvPhoto = null;
    target.rvVideo = null;
    target.tvDes = null;

    // Removing the listener drops the handler's reference to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
