/*
 * Connects the view fields of an ApprovalProgressAdapter.MyHolder to the child views of its row,
 * and disconnects them later. The constructor finds each view id inside the row view and stores
 * the view in the holder. unbind sets every field back to null and drops the holder reference, so
 * the object can be unbound only once.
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

public class ApprovalProgressAdapter$MyHolder_ViewBinding implements Unbinder {
    private ApprovalProgressAdapter.MyHolder target;

    @UiThread
    public ApprovalProgressAdapter$MyHolder_ViewBinding(ApprovalProgressAdapter.MyHolder target, View source) {
        this.target = target;

        // Each optional lookup leaves the field null when the layout has no view with that id,
        // instead of failing. The quoted text names the target field.
        target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvDate = Utils.findOptionalViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvAdvice = Utils.findOptionalViewAsType(source, R.id.tv_advice, "field 'tvAdvice'", TextView.class);
        target.tvName = Utils.findOptionalViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        // The connector line is kept as a plain View, so it is found directly and not cast to a
        // more specific type.
        target.line = source.findViewById(R.id.line);
        target.ivPoint = Utils.findOptionalViewAsType(source, R.id.iv_point, "field 'ivPoint'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ApprovalProgressAdapter.MyHolder target = this.target;
        // The holder reference is cleared before the fields are nulled, so a repeated call throws
        // here and never touches the holder a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvDate = null;
        target.tvAdvice = null;
        target.tvName = null;
        target.line = null;
        target.ivPoint = null;
    }
}
