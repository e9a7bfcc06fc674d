/*
 * Binds the cover image and the address, asset-number and price views of a priced asset row holder
 * to views found by id in the row, and nulls them on unbind. An id absent from the layout leaves
 * its field null rather than failing.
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

public class ApprovalAssetPriceAdapter$MyHolder_ViewBinding implements Unbinder {
  private ApprovalAssetPriceAdapter.MyHolder target;

  @UiThread
  public ApprovalAssetPriceAdapter$MyHolder_ViewBinding(ApprovalAssetPriceAdapter.MyHolder target,
      View source) {
    this.target = target;

    target.ivCover = Utils.findOptionalViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvAddress = Utils.findOptionalViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvAssetNo = Utils.findOptionalViewAsType(source, R.id.tv_asset_no, "field 'tvAssetNo'", TextView.class);
    target.tvPrice = Utils.findOptionalViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApprovalAssetPriceAdapter.MyHolder target = this.target;
    // Target is cleared before the fields, so any later unbind call throws instead of silently
    // repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCover = null;
    target.tvAddress = null;
    target.tvAssetNo = null;
    target.tvPrice = null;
  }
}
