/*
 * Connects InspectAssetListActivity's list and title fields to its layout through ButterKnife and
 * forwards debounced back-icon clicks to its onClick. unbind clears the two fields and the stored
 * listener, and may run only once.
 */
package com.elnofen.asset.ui.acitivity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnofen.asset.R;

public class InspectAssetListActivity_ViewBinding implements Unbinder {
  private InspectAssetListActivity target;

  /**
   * Kept only so unbind can remove the click listener; the activity has no field for this view.
   */
  private View ivBackView;

  public InspectAssetListActivity_ViewBinding(InspectAssetListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InspectAssetListActivity_ViewBinding(final InspectAssetListActivity target, View source) {
    this.target = target;

    View view;
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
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
    InspectAssetListActivity target = this.target;
    // The first unbind sets target to null, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.tvTitle = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
