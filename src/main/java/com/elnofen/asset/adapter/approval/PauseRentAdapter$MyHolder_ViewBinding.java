/*
 * Connects the five text fields of a PauseRentAdapter.MyHolder to views in its row: the title, the
 * reason and date values, and the two labels above them. unbind nulls the five fields and drops
 * the holder; calling it again throws.
 */
package com.elnofen.asset.adapter.approval;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnofen.asset.R;

public class PauseRentAdapter$MyHolder_ViewBinding implements Unbinder {
    private PauseRentAdapter.MyHolder target;

    @UiThread
    public PauseRentAdapter$MyHolder_ViewBinding(PauseRentAdapter.MyHolder target, View source) {
        this.target = target;

        // Optional lookups mean a layout without one of these ids leaves that field null, and
        // binding does not fail.
        target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvMakeItUnrentableReason = Utils.findOptionalViewAsType(source, R.id.tv_make_it_unrentable_reason, "field 'tvMakeItUnrentableReason'", TextView.class);
        target.tvMakeItUnrentableDate = Utils.findOptionalViewAsType(source, R.id.tv_make_it_unrentable_date, "field 'tvMakeItUnrentableDate'", TextView.class);
        target.tvMakeItUnrentableReasonTitle = Utils.findOptionalViewAsType(source, R.id.tv_make_it_unrentable_reason_title, "field 'tvMakeItUnrentableReasonTitle'", TextView.class);
        target.tvMakeItUnrentableDateTitle = Utils.findOptionalViewAsType(source, R.id.tv_make_it_unrentable_date_title, "field 'tvMakeItUnrentableDateTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PauseRentAdapter.MyHolder target = this.target;
        // The holder reference is cleared first, so a repeated unbind throws before any field is
        // changed.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvMakeItUnrentableReason = null;
        target.tvMakeItUnrentableDate = null;
        target.tvMakeItUnrentableReasonTitle = null;
        target.tvMakeItUnrentableDateTitle = null;
    }
}
