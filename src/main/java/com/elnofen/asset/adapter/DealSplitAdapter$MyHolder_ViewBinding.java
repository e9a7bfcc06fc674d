/*
 * Fills the view fields of DealSplitAdapter.MyHolder from a row view and later clears them again.
 * The constructor looks up five TextViews by id and stores them on the holder. unbind nulls those
 * same fields and may run only once per binding object.
 */
package com.elnofen.asset.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnofen.asset.R;

public class DealSplitAdapter$MyHolder_ViewBinding implements Unbinder {
  private DealSplitAdapter.MyHolder target;

  @UiThread
  public DealSplitAdapter$MyHolder_ViewBinding(DealSplitAdapter.MyHolder target, View source) {
    this.target = target;

    // These lookups are optional, so an id that is absent from the row leaves its field null
    // instead of failing.
    target.tvManagementId = Utils.findOptionalViewAsType(source, R.id.tv_management_id, "field 'tvManagementId'", TextView.class);
    target.tvAreaUse = Utils.findOptionalViewAsType(source, R.id.tv_area_use, "field 'tvAreaUse'", TextView.class);
    target.tvNatureType = Utils.findOptionalViewAsType(source, R.id.tv_nature_type, "field 'tvNatureType'", TextView.class);
    target.tvRemark = Utils.findOptionalViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.tvAddress = Utils.findOptionalViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DealSplitAdapter.MyHolder target = this.target;
    // A second unbind finds target already null and throws, because the first call cleared it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvManagementId = null;
    target.tvAreaUse = null;
    target.tvNatureType = null;
    target.tvRemark = null;
    target.tvAddress = null;
  }
}
