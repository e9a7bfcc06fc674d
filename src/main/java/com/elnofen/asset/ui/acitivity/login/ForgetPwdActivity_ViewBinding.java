/*
 * Binds ForgetPwdActivity's views and routes clicks on tv_time and tv_next to its onClick method.
 * tv_time is both stored in the tvTime field and given a listener, while tv_next only gets a
 * listener. Both views are kept in private fields so unbind can detach their listeners. Each
 * listener is a DebouncingOnClickListener, which drops clicks that arrive in quick succession.
 */
package com.elnofen.asset.ui.acitivity.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnofen.asset.R;
import com.elnofen.asset.base.DefaultTitleAndBackActivity_ViewBinding;

public class ForgetPwdActivity_ViewBinding extends DefaultTitleAndBackActivity_ViewBinding {
  private ForgetPwdActivity target;

  /**
   * Kept only so unbind can remove the click listener; the activity's tvTime field is nulled
   * separately.
   */
  private View tvTimeView;

  private View tvNextView;

  @UiThread
  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method, if the layout lacks tv_time; castView
    // then checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onClick'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    tvTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etYzm = Utils.findRequiredViewAsType(source, R.id.et_yzm, "field 'etYzm'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
    // tv_next has no field in the activity, so it is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onClick'");
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPwdActivity target = this.target;
    // A second unbind throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.etYzm = null;
    target.etPhone = null;
    target.btnNext = null;

    // Detaching the listeners drops their references to target, so the views no longer reach the
    // activity after unbind.
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;

    super.unbind();
  }
}
