/*
 * Connects AssetInspectActivity's annotated fields to the views in its layout and sends clicks on
 * five views to its onClick. The constructor looks up each id under the given root, fills the
 * seven fields, and gives each clickable view a debouncing listener that forwards to onClick. It
 * keeps those five views so that unbind can later remove their listeners and null every field, and
 * unbind can run only once per instance.
 */
package com.elnofen.asset.ui.acitivity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnofen.asset.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class AssetInspectActivity_ViewBinding implements Unbinder {
    private AssetInspectActivity target;

    private View tvSpectedView;
    private View tvRoadLineView;
    private View tvSpectView;
    private View ivBackView;
    private View ivDeleteView;

    public AssetInspectActivity_ViewBinding(AssetInspectActivity target) {
        // Uses the window's decor view as the root, so the activity's layout must already be set
        // or the lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    public AssetInspectActivity_ViewBinding(final AssetInspectActivity target, View source) {
        this.target = target;

        // Throws IllegalStateException naming the field when the id is missing or the view has a
        // different type.
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_spected, "field 'tvSpected' and method 'onClick'");
        target.tvSpected = Utils.castView(view, R.id.tv_spected, "field 'tvSpected'", TextView.class);
        tvSpectedView = view;
        // The debouncing listener drops rapid repeat clicks before forwarding to onClick, so a
        // double tap does not open a screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", SmartRefreshLayout.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.cbNum = Utils.findRequiredViewAsType(source, R.id.cb_num, "field 'cbNum'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.tv_roadline, "field 'tvRoadLine' and method 'onClick'");
        target.tvRoadLine = Utils.castView(view, R.id.tv_roadline, "field 'tvRoadLine'", TextView.class);
        tvRoadLineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_spect, "field 'tvSpect' and method 'onClick'");
        target.tvSpect = Utils.castView(view, R.id.tv_spect, "field 'tvSpect'", TextView.class);
        tvSpectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // The back and delete views have no fields in the activity; the views are kept here only
        // so unbind can remove their listeners.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_delete, "method 'onClick'");
        ivDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        AssetInspectActivity target = this.target;
        // target is nulled on the first call, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the activity from keeping the views after unbinding.
        target.etSearch = null;
        target.tvSpected = null;
        target.rl = null;
        target.rv = null;
        target.cbNum = null;
        target.tvRoadLine = null;
        target.tvSpect = null;

        // Each listener refers to the activity, so removing them drops the views' hold on it.
        tvSpectedView.setOnClickListener(null);
        tvSpectedView = null;
        tvRoadLineView.setOnClickListener(null);
        tvRoadLineView = null;
        tvSpectView.setOnClickListener(null);
        tvSpectView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        ivDeleteView.setOnClickListener(null);
        ivDeleteView = null;
    }
}
