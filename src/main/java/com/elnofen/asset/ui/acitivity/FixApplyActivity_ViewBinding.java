/*
 * Binds FixApplyActivity's ten view fields to its layout and sends taps on the about, back and
 * commit views to its onClick. unbind clears those fields and listeners, so the activity's views
 * are no longer referenced from here.
 */
package com.elnofen.asset.ui.acitivity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnofen.asset.R;

public class FixApplyActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes any second unbind throw.
   */
  private FixApplyActivity target;

  private View tvAboutView;

  private View ivBackView;

  private View tvCommitView;

  /**
   * Searches from the window's decor view, so the activity's content view must be set before this
   * runs.
   */
  public FixApplyActivity_ViewBinding(FixApplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FixApplyActivity_ViewBinding(final FixApplyActivity target, View source) {
    this.target = target;

    View view;
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // tv_about is both a field and a click target, so one lookup serves the cast field and the
    // listener, and the view is kept for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_about, "field 'tvAbout' and method 'onClick'");
    target.tvAbout = Utils.castView(view, R.id.tv_about, "field 'tvAbout'", TextView.class);
    tvAboutView = view;
    // The debouncing listener drops a click that follows another too closely, so
    // RelationBudActivity cannot be opened twice by a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvApplyer = Utils.findRequiredViewAsType(source, R.id.tv_applyer, "field 'tvApplyer'", TextView.class);
    target.etProject = Utils.findRequiredViewAsType(source, R.id.et_project, "field 'etProject'", EditText.class);
    target.etFixType = Utils.findRequiredViewAsType(source, R.id.et_fix_type, "field 'etFixType'", EditText.class);
    target.etArea = Utils.findRequiredViewAsType(source, R.id.et_area, "field 'etArea'", EditText.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    target.etdate = Utils.findRequiredViewAsType(source, R.id.et_date, "field 'etdate'", EditText.class);
    target.etFixUnit = Utils.findRequiredViewAsType(source, R.id.et_fix_unit, "field 'etFixUnit'", EditText.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    // The back and commit views are click-only and get no field, so their only reference is kept
    // here for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onClick'");
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FixApplyActivity target = this.target;
    // The target is read and cleared first, so a repeated call fails before any field or listener
    // is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAddress = null;
    target.tvAbout = null;
    target.tvApplyer = null;
    target.etProject = null;
    target.etFixType = null;
    target.etArea = null;
    target.etMoney = null;
    target.etdate = null;
    target.etFixUnit = null;
    target.etRemark = null;

    // Removing the listeners drops the views' last link to the activity's onClick; the saved
    // references are then cleared as well.
    tvAboutView.setOnClickListener(null);
    tvAboutView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
