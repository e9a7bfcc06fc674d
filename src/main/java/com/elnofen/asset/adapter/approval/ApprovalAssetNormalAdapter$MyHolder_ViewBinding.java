/*
 * Binds the cover image, address and asset-number views of a plain asset row holder to views
 * looked up by id in the row, and clears them on unbind. An id missing from the layout leaves the
 * matching field null.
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

public class ApprovalAssetNormalAdapter$MyHolder_ViewBinding implements Unbinder {
  private ApprovalAssetNormalAdapter.MyHolder target;

  @UiThread
  public ApprovalAssetNormalAdapter$MyHolder_ViewBinding(ApprovalAssetNormalAdapter.MyHolder target, View source) {
    this.target = target;

    target.ivCover = Utils.findOptionalViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvAddress = Utils.findOptionalViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvAssetNo = Utils.findOptionalViewAsType(source, R.id.tv_asset_no, "field 'tvAssetNo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApprovalAssetNormalAdapter.MyHolder target = this.target;
    // Target is reset before the fields are cleared, so a second unbind fails fast with
    // IllegalStateException instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCover = null;
    target.tvAddress = null;
    target.tvAssetNo = null;
  }
}
