/*
 * Binds AssetBasicFragment's rvLicense and rvBasic fields to views in an inflated layout through
 * ButterKnife and sets them back to null on unbind.
 */
package com.elnofen.asset.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnofen.asset.R;

public class AssetBasicFragment_ViewBinding implements Unbinder {
  private AssetBasicFragment target;

  @UiThread
  public AssetBasicFragment_ViewBinding(AssetBasicFragment target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view is not a RecyclerView; the quoted field
    // name appears in that error.
    target.rvLicense = Utils.findRequiredViewAsType(source, R.id.rv_license, "field 'rvLicense'", RecyclerView.class);
    target.rvBasic = Utils.findRequiredViewAsType(source, R.id.rv_basic, "field 'rvBasic'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AssetBasicFragment target = this.target;
    // A second unbind throws, because the first sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvLicense = null;
    target.rvBasic = null;
  }
}
