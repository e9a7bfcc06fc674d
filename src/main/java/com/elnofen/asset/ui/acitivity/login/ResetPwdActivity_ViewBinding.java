/*
 * Wires ResetPwdActivity's views to its fields and handlers by view id. The two fields, two check
 * boxes and the confirm button are stored into the activity. Check box changes go to onCheck, and
 * clicks on the back icon and the tv_sure view go to onClick. It implements Unbinder directly and
 * so has no parent binding; unbind() clears the activity fields and detaches every listener set
 * here, and it may run only once.
 */
package com.elnofen.asset.ui.acitivity.login;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnofen.asset.R;

public class ResetPwdActivity_ViewBinding implements Unbinder {
  private ResetPwdActivity target;

  private View pwdCheckView;
  private View repwdCheckView;
  private View backView;
  private View sureView;

  @UiThread
  public ResetPwdActivity_ViewBinding(ResetPwdActivity target) {
    // Binds against the window's decor view, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPwdActivity_ViewBinding(final ResetPwdActivity target, View source) {
    this.target = target;

    View view;
    target.etRePwd = Utils.findRequiredViewAsType(source, R.id.et_repwd, "field 'etRePwd'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    // One lookup serves both the field and the listener; castView checks that the view is a
    // CheckBox.
    view = Utils.findRequiredView(source, R.id.cb_pwd, "field 'cbPwd' and method 'onCheck'");
    target.cbPwd = Utils.castView(view, R.id.cb_pwd, "field 'cbPwd'", CheckBox.class);
    pwdCheckView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheck(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_repwd, "field 'cbRepwd' and method 'onCheck'");
    target.cbRepwd = Utils.castView(view, R.id.cb_repwd, "field 'cbRepwd'", CheckBox.class);
    repwdCheckView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheck(p0, p1);
      }
    });
    // btnSure is bound only as a field with no click listener here; the confirm click that reaches
    // onClick comes from tv_sure.
    target.btnSure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'btnSure'", Button.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    // The debouncing listener drops a click that comes right after another one, so a quick double
    // tap does not call present.next twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onClick'");
    sureView = view;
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
    ResetPwdActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etRePwd = null;
    target.etPwd = null;
    target.cbPwd = null;
    target.cbRepwd = null;
    target.btnSure = null;

    ((CompoundButton) pwdCheckView).setOnCheckedChangeListener(null);
    pwdCheckView = null;
    ((CompoundButton) repwdCheckView).setOnCheckedChangeListener(null);
    repwdCheckView = null;
    backView.setOnClickListener(null);
    backView = null;
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
