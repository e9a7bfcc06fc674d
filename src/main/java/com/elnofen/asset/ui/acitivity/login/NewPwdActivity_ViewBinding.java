/*
 * Connects NewPwdActivity's views and handlers by view id. The three password fields and the
 * confirm button are stored into the activity's fields. The confirm button and back icon forward
 * clicks to onClick, and the three check boxes forward state changes to onCheckedChanged. The
 * parent binding handles the parent class's views first through super, and unbind() reverses all
 * of this and may run only once.
 */
package com.elnofen.asset.ui.acitivity.login;

import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnofen.asset.R;
import com.elnofen.asset.base.DefaultTitleAndBackActivity_ViewBinding;

public class NewPwdActivity_ViewBinding extends DefaultTitleAndBackActivity_ViewBinding {
  private NewPwdActivity target;

  /**
   * Views that carry listeners are kept here so unbind can detach those listeners after the
   * activity fields are cleared.
   */
  private View btnSureView;
  private View repwdCheckView;
  private View pwdCheckView;
  private View oldPwdCheckView;
  private View backView;

  @UiThread
  public NewPwdActivity_ViewBinding(NewPwdActivity target) {
    // Binds against the window's decor view, so every lookup searches the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewPwdActivity_ViewBinding(final NewPwdActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.etOldPwd = Utils.findRequiredViewAsType(source, R.id.et_old_pwd, "field 'etOldPwd'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.etRePwd = Utils.findRequiredViewAsType(source, R.id.et_repwd, "field 'etRePwd'", EditText.class);
    // findRequiredView throws if the layout lacks this id; the description string names the field
    // and method for that error.
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onClick'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
    btnSureView = view;
    // DebouncingOnClickListener drops a click that comes right after another one, so a quick
    // double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_repwd, "method 'onCheckedChanged'");
    repwdCheckView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_pwd, "method 'onCheckedChanged'");
    pwdCheckView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_old_pwd, "method 'onCheckedChanged'");
    oldPwdCheckView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewPwdActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etOldPwd = null;
    target.etPwd = null;
    target.etRePwd = null;
    target.btnSure = null;

    btnSureView.setOnClickListener(null);
    btnSureView = null;
    ((CompoundButton) repwdCheckView).setOnCheckedChangeListener(null);
    repwdCheckView = null;
    ((CompoundButton) pwdCheckView).setOnCheckedChangeListener(null);
    pwdCheckView = null;
    ((CompoundButton) oldPwdCheckView).setOnCheckedChangeListener(null);
    oldPwdCheckView = null;
    backView.setOnClickListener(null);
    backView = null;

    // The parent bindings are released last, after this class's own fields and listeners.
    super.unbind();
  }
}
