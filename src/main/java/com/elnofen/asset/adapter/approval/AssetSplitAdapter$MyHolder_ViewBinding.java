/*
 * Connects the six text fields of an AssetSplitAdapter.MyHolder (address, asset number, three
 * certificate numbers and the certificate building area) to views in its row. unbind nulls all six
 * fields and drops the holder, so it can run only once.
 */
package com.elnofen.asset.adapter.approval;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnofen.asset.R;

public class AssetSplitAdapter$MyHolder_ViewBinding implements Unbinder {
    private AssetSplitAdapter.MyHolder target;

    @UiThread
    public AssetSplitAdapter$MyHolder_ViewBinding(AssetSplitAdapter.MyHolder target, View source) {
        this.target = target;

        // Each optional lookup leaves its field null when the inflated layout lacks that id; the
        // quoted text names the field.
        target.tvAddress = Utils.findOptionalViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvAssetNo = Utils.findOptionalViewAsType(source, R.id.tv_asset_no, "field 'tvAssetNo'", TextView.class);
        target.tvFcz = Utils.findOptionalViewAsType(source, R.id.tv_fcz, "field 'tvFcz'", TextView.class);
        target.tvTdz = Utils.findOptionalViewAsType(source, R.id.tv_tdz, "field 'tvTdz'", TextView.class);
        target.tvBdc = Utils.findOptionalViewAsType(source, R.id.tv_bdc, "field 'tvBdc'", TextView.class);
        target.tvCqzBuildArea = Utils.findOptionalViewAsType(source, R.id.tv_cqz_build_area, "field 'tvCqzBuildArea'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AssetSplitAdapter.MyHolder target = this.target;
        // The holder reference is nulled before the fields, so a second unbind throws immediately.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvAddress = null;
        target.tvAssetNo = null;
        target.tvFcz = null;
        target.tvTdz = null;
        target.tvBdc = null;
        target.tvCqzBuildArea = null;
    }
}
