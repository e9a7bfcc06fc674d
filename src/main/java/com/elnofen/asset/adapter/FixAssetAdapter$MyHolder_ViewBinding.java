/*
 * Looks up the four item views of a FixAssetAdapter.MyHolder by resource id, stores them in the
 * holder's fields, and clears those fields again on unbind. Each lookup is optional, so a row
 * layout without one of the ids leaves that field null instead of failing.
 */
package com.elnofen.asset.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnofen.asset.R;

public class FixAssetAdapter$MyHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. unbind sets this to null so that a second unbind call can be
   * detected.
   */
  private FixAssetAdapter.MyHolder target;

  @UiThread
  public FixAssetAdapter$MyHolder_ViewBinding(FixAssetAdapter.MyHolder target, View source) {
    this.target = target;

    target.tvAddress = Utils.findOptionalViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvNo = Utils.findOptionalViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
    target.ivCover = Utils.findOptionalViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.cb = Utils.findOptionalViewAsType(source, R.id.cb, "field 'cb'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FixAssetAdapter.MyHolder target = this.target;
    // A second unbind fails here instead of writing nulls into the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAddress = null;
    target.tvNo = null;
    target.ivCover = null;
    target.cb = null;
  }
}
