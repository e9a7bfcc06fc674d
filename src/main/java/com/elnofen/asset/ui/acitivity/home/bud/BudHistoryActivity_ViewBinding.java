/*
 * Binds BudHistoryActivity's RecyclerView and SmartRefreshLayout on top of the base title-and-back
 * binding. Unbind clears these two fields and then hands off to the base unbind.
 */
package com.elnofen.asset.ui.acitivity.home.bud;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.elnofen.asset.R;
import com.elnofen.asset.base.DefaultTitleAndBackActivity_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class BudHistoryActivity_ViewBinding extends DefaultTitleAndBackActivity_ViewBinding {
    private BudHistoryActivity target;

    @UiThread
    public BudHistoryActivity_ViewBinding(BudHistoryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BudHistoryActivity_ViewBinding(BudHistoryActivity target, View source) {
        // The base binding connects the inherited title and back views first, then this class adds
        // its own.
        super(target, source);

        this.target = target;

        // A required lookup throws if the layout has no view with this id or it is the wrong type.
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        BudHistoryActivity target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv = null;
        target.rl = null;

        // Runs last, so the base class clears its views only after this class's fields are
        // cleared.
        super.unbind();
    }
}
