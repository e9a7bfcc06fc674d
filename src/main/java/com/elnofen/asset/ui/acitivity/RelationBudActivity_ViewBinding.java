/*
 * Connects RelationBudActivity to its layout by finding its list, refresh layout, search box and
 * select-all box by id, failing when any is missing or of the wrong type. Clicks on the back and
 * confirm views are routed to the activity's onClick. Those two views are kept in fields so unbind
 * can detach their listeners.
 */
package com.elnofen.asset.ui.acitivity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnofen.asset.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class RelationBudActivity_ViewBinding implements Unbinder {
    private RelationBudActivity target;
    private View view2131230951;

    private View view2131231353;

    public RelationBudActivity_ViewBinding(RelationBudActivity target) {
        // This form binds against the activity's whole window decor view.
        this(target, target.getWindow().getDecorView());
    }

    public RelationBudActivity_ViewBinding(final RelationBudActivity target, View source) {
        this.target = target;

        View view;
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", SmartRefreshLayout.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.cbNum = Utils.findRequiredViewAsType(source, R.id.cb_num, "field 'cbNum'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view2131230951 = view;
        // The debouncing listener filters rapid repeated clicks before calling the activity's
        // onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onClick'");
        view2131231353 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RelationBudActivity target = this.target;
        // unbind may run only once; a second call throws because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv = null;
        target.rl = null;
        target.etSearch = null;
        target.cbNum = null;

        // Removing the listeners stops the views from holding references to the activity after
        // unbinding.
        view2131230951.setOnClickListener(null);
        view2131230951 = null;
        view2131231353.setOnClickListener(null);
        view2131231353 = null;
    }
}
