/*
 * Connects AddBudPlentyActivity to its layout. The constructor finds each required view under the
 * given root, stores the ones the activity keeps as fields, and gives seven views a debouncing
 * click listener that forwards to target.onClick, which branches on the view id. Each clickable
 * view is also kept here so that unbind can detach its listener. unbind clears both the activity
 * fields and these references, and a second call throws.
 */
package com.elnofen.asset.ui.acitivity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnofen.asset.R;

public class AddBudPlentyActivity_ViewBinding implements Unbinder {
    /**
     * Set until unbind; a null target marks the bindings as already cleared.
     */
    private AddBudPlentyActivity target;

    /**
     * Clicked views, kept only so unbind can remove their listeners.
     */
    private View view7f080194;
    private View view7f08023d;
    private View view7f0800e7;
    private View view7f0800ec;
    private View view7f0800ed;
    private View view7f08024d;
    private View view7f080245;

    public AddBudPlentyActivity_ViewBinding(AddBudPlentyActivity target) {
        // Uses the window's decor view as the root, so every id is searched in the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    public AddBudPlentyActivity_ViewBinding(final AddBudPlentyActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails if the id is missing or the view has another type, so the
        // layout and the field types must agree.
        target.rvBudPhoto = Utils.findRequiredViewAsType(source, R.id.rv_bud_photo, "field 'rvBudPhoto'", RecyclerView.class);
        target.rvBudVideo = Utils.findRequiredViewAsType(source, R.id.rv_bud_video, "field 'rvBudVideo'", RecyclerView.class);
        target.rvPerson = Utils.findRequiredViewAsType(source, R.id.rv_person, "field 'rvPerson'", RecyclerView.class);
        // rv_bud is needed both as a field and as a click target, so the view is looked up once,
        // cast for the field and then given a listener.
        view = Utils.findRequiredView(source, R.id.rv_bud, "field 'rvBud' and method 'onClick'");
        target.rvBud = Utils.castView(view, R.id.rv_bud, "field 'rvBud'", RecyclerView.class);
        view7f080194 = view;
        // The debouncing listener drops clicks that arrive before the main thread runs the
        // re-enable step posted by the previous click, so a quick double tap does not start two
        // actions.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_choose, "field 'tvBudChoose' and method 'onClick'");
        target.tvBudChoose = Utils.castView(view, R.id.tv_choose, "field 'tvBudChoose'", TextView.class);
        view7f08023d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.etBud = Utils.findRequiredViewAsType(source, R.id.et_bud, "field 'etBud'", EditText.class);
        // Views used only for clicks get no activity field; the description string names only the
        // method.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view7f0800e7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_check, "method 'onClick'");
        view7f0800ec = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_choose, "method 'onClick'");
        view7f0800ed = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_finish, "method 'onClick'");
        view7f08024d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_detail, "method 'onClick'");
        view7f080245 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AddBudPlentyActivity target = this.target;
        // A second unbind throws instead of dereferencing references that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fields are nulled so the activity holds no views after unbind.
        target.rvBudPhoto = null;
        target.rvBudVideo = null;
        target.rvPerson = null;
        target.rvBud = null;
        target.tvBudChoose = null;
        target.tvNum = null;
        target.etBud = null;

        // Listeners are removed before the references are dropped, so no later click can reach the
        // released target.
        view7f080194.setOnClickListener(null);
        view7f080194 = null;
        view7f08023d.setOnClickListener(null);
        view7f08023d = null;
        view7f0800e7.setOnClickListener(null);
        view7f0800e7 = null;
        view7f0800ec.setOnClickListener(null);
        view7f0800ec = null;
        view7f0800ed.setOnClickListener(null);
        view7f0800ed = null;
        view7f08024d.setOnClickListener(null);
        view7f08024d = null;
        view7f080245.setOnClickListener(null);
        view7f080245 = null;
    }
}
