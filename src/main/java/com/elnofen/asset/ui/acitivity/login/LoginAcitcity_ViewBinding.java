/*
 * Connects LoginAcitcity to its layout. It looks up every field view by id and assigns it to the
 * activity. It routes clicks on the login, code and forgot buttons to the activity's onClick and
 * checkbox changes to onCheck. unbind clears the fields and detaches each listener once.
 */
package com.elnofen.asset.ui.acitivity.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.elnofen.asset.R;

public class LoginAcitcity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind and used as the already-unbound marker.
   */
  private LoginAcitcity target;

  /**
   * Views that carry listeners are kept separately so unbind can detach them after the activity
   * fields are nulled.
   */
  private View tvLoginView;
  private View cbPwdView;
  private View tvTimeView;
  private View tvForgetView;

  /**
   * The single-argument form uses the window's decor view as the root for all id lookups.
   */
  public LoginAcitcity_ViewBinding(LoginAcitcity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginAcitcity_ViewBinding(final LoginAcitcity target, View source) {
    this.target = target;

    View view;
    target.xTabLayout = Utils.findRequiredViewAsType(source, R.id.tab, "field 'xTabLayout'", XTabLayout.class);
    // The login button is both a field and a click source. It is found once, cast to TextView for
    // the field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onClick'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.etYzm = Utils.findRequiredViewAsType(source, R.id.et_yzm, "field 'etYzm'", EditText.class);
    // The password checkbox forwards its checked state to onCheck, which switches the password
    // field between visible and hidden input.
    view = Utils.findRequiredView(source, R.id.cb_pwd, "field 'cbPwd' and method 'onCheck'");
    target.cbPwd = Utils.castView(view, R.id.cb_pwd, "field 'cbPwd'", CheckBox.class);
    cbPwdView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheck(p0, p1);
      }
    });
    // The code button shares onClick with the other buttons, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onClick'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    tvTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llAccount = Utils.findRequiredViewAsType(source, R.id.ll_acount, "field 'llAccount'", LinearLayout.class);
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    // The forgot button has no field in the activity. Only its view is kept, so its listener can
    // be removed.
    view = Utils.findRequiredView(source, R.id.tv_forget, "method 'onClick'");
    tvForgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginAcitcity target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xTabLayout = null;
    target.tvLogin = null;
    target.etAccount = null;
    target.etPhone = null;
    target.etPwd = null;
    target.etYzm = null;
    target.cbPwd = null;
    target.tvTime = null;
    target.llAccount = null;
    target.llPhone = null;

    // Listeners are removed so none of them keeps the finished activity reachable.
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    ((CompoundButton) cbPwdView).setOnCheckedChangeListener(null);
    cbPwdView = null;
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
    tvForgetView.setOnClickListener(null);
    tvForgetView = null;
  }
}
