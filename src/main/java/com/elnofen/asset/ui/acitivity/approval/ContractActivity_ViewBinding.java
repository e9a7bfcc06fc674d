/*
 * Connects ContractActivity to its layout. The constructor looks up llMsg, rvCycle and the back
 * button in the given root view and forwards back-button clicks to target.onClick. unbind reverses
 * this by clearing the fields and the click listener. It throws if called a second time.
 */
package com.elnofen.asset.ui.acitivity.approval;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnofen.asset.R;

public class ContractActivity_ViewBinding implements Unbinder {
    private ContractActivity target;

    /**
     * Kept so unbind can remove the click listener it set.
     */
    private View view2131230962;

    @UiThread
    public ContractActivity_ViewBinding(ContractActivity target) {
        // Uses the window's decor view as the root, so the lookups search the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ContractActivity_ViewBinding(final ContractActivity target, View source) {
        this.target = target;

        View view;
        target.llMsg = Utils.findRequiredViewAsType(source, R.id.ll_msg, "field 'llMsg'", LinearLayout.class);
        target.rvCycle = Utils.findRequiredViewAsType(source, R.id.rv_cycle, "field 'rvCycle'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view2131230962 = view;
        // DebouncingOnClickListener passes a click on to doClick only when another click has not
        // just been handled, which stops rapid double taps from calling finish twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ContractActivity target = this.target;
        // A null target means unbind already ran; failing here stops a second unbind from going
        // unnoticed.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llMsg = null;
        target.rvCycle = null;

        view2131230962.setOnClickListener(null);
        view2131230962 = null;
    }
}
