/*
 * Binds the optional cover image and five text views of an evaluated-asset row holder to views
 * found by id in the row, and sets them back to null on unbind. Each lookup tolerates an id
 * missing from the layout, leaving that field null.
 */
package com.elnofen.asset.adapter.approval;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnofen.asset.R;

public class ApprovalAssetEnvaluateAdapter$MyHolder_ViewBinding implements Unbinder {
  private ApprovalAssetEnvaluateAdapter.MyHolder target;

  @UiThread
  public ApprovalAssetEnvaluateAdapter$MyHolder_ViewBinding(ApprovalAssetEnvaluateAdapter.MyHolder target,
      View source) {
    this.target = target;

    // The quoted string names the field in the error raised if the found view has the wrong type.
    target.ivCover = Utils.findOptionalViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvAddress = Utils.findOptionalViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvAssetNo = Utils.findOptionalViewAsType(source, R.id.tv_asset_no, "field 'tvAssetNo'", TextView.class);
    target.tvFairSingleValue = Utils.findOptionalViewAsType(source, R.id.tv_fair_single_value, "field 'tvFairSingleValue'", TextView.class);
    target.tvFairValue = Utils.findOptionalViewAsType(source, R.id.tv_fair_value, "field 'tvFairValue'", TextView.class);
    target.tvFairRent = Utils.findOptionalViewAsType(source, R.id.tv_fair_rent, "field 'tvFairRent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApprovalAssetEnvaluateAdapter.MyHolder target = this.target;
    // Throws if the bindings were already cleared; target is reset before the fields, so any
    // repeat call is caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCover = null;
    target.tvAddress = null;
    target.tvAssetNo = null;
    target.tvFairSingleValue = null;
    target.tvFairValue = null;
    target.tvFairRent = null;
  }
}
