/*
 * Connects the cover image, address and asset number fields of an ApprovalRentUnitAdapter.MyHolder
 * to views in its row. unbind nulls those fields and drops the holder, after which a second call
 * throws.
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

public class ApprovalRentUnitAdapter$MyHolder_ViewBinding implements Unbinder {
    private ApprovalRentUnitAdapter.MyHolder target;

    @UiThread
    public ApprovalRentUnitAdapter$MyHolder_ViewBinding(ApprovalRentUnitAdapter.MyHolder target, View source) {
        this.target = target;

        // Optional lookups leave a field null when the layout lacks that id, so binding itself
        // does not fail.
        target.ivCover = Utils.findOptionalViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
        target.tvAddress = Utils.findOptionalViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvAssetNo = Utils.findOptionalViewAsType(source, R.id.tv_asset_no, "field 'tvAssetNo'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ApprovalRentUnitAdapter.MyHolder target = this.target;
        // Clearing the holder reference first makes a repeated unbind throw before any field is
        // touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivCover = null;
        target.tvAddress = null;
        target.tvAssetNo = null;
    }
}
