package com.elnofen.asset.ui.acitivity.home;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnofen.asset.R;
import com.elnofen.asset.base.DefaultTitleAndBackActivity_ViewBinding;

/**
 * Binds FixApplyDetailActivity's detail labels and confirmation form on top of the parent's
 * title-and-back views; btn_commit and tv_detail send clicks to target.onClick.
 */
public class FixApplyDetailActivity_ViewBinding extends DefaultTitleAndBackActivity_ViewBinding {
  private FixApplyDetailActivity target;

  private View btnCommitView;

  private View tvDetailView;

  @UiThread
  public FixApplyDetailActivity_ViewBinding(FixApplyDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FixApplyDetailActivity_ViewBinding(final FixApplyDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvProject = Utils.findRequiredViewAsType(source, R.id.tv_project, "field 'tvProject'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvConfirmmoney = Utils.findRequiredViewAsType(source, R.id.tv_confirm_money, "field 'tvConfirmmoney'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.tvPeriod = Utils.findRequiredViewAsType(source, R.id.tv_period, "field 'tvPeriod'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.tvApplicant = Utils.findRequiredViewAsType(source, R.id.tv_applicant, "field 'tvApplicant'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvFixUint = Utils.findRequiredViewAsType(source, R.id.tv_fix_unit, "field 'tvFixUint'", TextView.class);
    target.llConfirmMoney = Utils.findRequiredViewAsType(source, R.id.ll_confirm_money, "field 'llConfirmMoney'", LinearLayout.class);
    target.etUnit = Utils.findRequiredViewAsType(source, R.id.et_unit, "field 'etUnit'", EditText.class);
    target.etDate = Utils.findRequiredViewAsType(source, R.id.et_date, "field 'etDate'", EditText.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onClick'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llCommit = Utils.findRequiredViewAsType(source, R.id.ll_commit, "field 'llCommit'", RelativeLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    // tv_detail gets a listener but no field.
    view = Utils.findRequiredView(source, R.id.tv_detail, "method 'onClick'");
    tvDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FixApplyDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProject = null;
    target.tvStatus = null;
    target.tvMoney = null;
    target.tvConfirmmoney = null;
    target.tvArea = null;
    target.tvPeriod = null;
    target.tvType = null;
    target.tvRemark = null;
    target.tvApplicant = null;
    target.tvDate = null;
    target.tvFixUint = null;
    target.llConfirmMoney = null;
    target.etUnit = null;
    target.etDate = null;
    target.etMoney = null;
    target.btnCommit = null;
    target.llCommit = null;
    target.llBottom = null;
    target.tvNum = null;

    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
    tvDetailView.setOnClickListener(null);
    tvDetailView = null;

    super.unbind();
  }
}
