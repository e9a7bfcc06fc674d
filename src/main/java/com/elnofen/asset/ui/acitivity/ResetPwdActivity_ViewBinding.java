/*
 * Connects ResetPwdActivity to its layout by finding both password fields, both show-password
 * checkboxes and the confirm view, failing when any is missing or of another type. Checkbox
 * changes go to onCheck, and clicks on confirm and back go to onClick. Each view with a listener
 * is kept in a field so unbind can remove the listener. unbind clears the activity's view fields
 * and listeners and may run only once.
 */
package com.elnofen.asset.ui.acitivity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnofen.asset.R;

public class ResetPwdActivity_ViewBinding implements Unbinder {
    private ResetPwdActivity target;
    private View view2131230828;

    private View view2131230827;

    private View view2131231353;

    private View view2131230951;

    public ResetPwdActivity_ViewBinding(ResetPwdActivity target) {
        // This form binds against the activity's whole window decor view.
        this(target, target.getWindow().getDecorView());
    }

    public ResetPwdActivity_ViewBinding(final ResetPwdActivity target, View source) {
        this.target = target;

        View view;
        target.etRePwd = Utils.findRequiredViewAsType(source, R.id.et_repwd, "field 'etRePwd'", EditText.class);
        target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
        // One lookup serves both purposes: the view is cast to CheckBox for cbPwd and is also
        // given the check listener.
        view = Utils.findRequiredView(source, R.id.cb_pwd, "field 'cbPwd' and method 'onCheck'");
        target.cbPwd = Utils.castView(view, R.id.cb_pwd, "field 'cbPwd'", CheckBox.class);
        view2131230827 = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                // Every check change is forwarded to onCheck, including changes made from code
                // through setChecked.
                target.onCheck(p0, p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.cb_repwd, "field 'cbRepwd' and method 'onCheck'");
        target.cbRepwd = Utils.castView(view, R.id.cb_repwd, "field 'cbRepwd'", CheckBox.class);
        view2131230828 = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.onCheck(p0, p1);
            }
        });
        // The confirm view is both stored in tvSure and wired to onClick, so the clickable state
        // the activity sets on tvSure decides whether taps reach onClick.
        view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onClick'");
        target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
        view2131231353 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view2131230951 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ResetPwdActivity target = this.target;
        // A second unbind throws because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etRePwd = null;
        target.etPwd = null;
        target.cbPwd = null;
        target.cbRepwd = null;
        target.tvSure = null;

        ((CompoundButton) view2131230827).setOnCheckedChangeListener(null);
        // The fields are typed as View, so the check listeners were removed through a cast back to
        // CompoundButton before the reference is dropped.
        view2131230827 = null;
        ((CompoundButton) view2131230828).setOnCheckedChangeListener(null);
        view2131230828 = null;
        // Click listeners are removed so the views no longer reference the activity.
        view2131231353.setOnClickListener(null);
        view2131231353 = null;
        view2131230951.setOnClickListener(null);
        view2131230951 = null;
    }
}
