package com.elnofen.asset.ui.acitivity.home;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnofen.asset.R;
import com.elnofen.asset.base.DefaultTitleAndBackActivity_ViewBinding;

/**
 * Binds the form fields on top of the parent's title and back views and sends four clickable views
 * to target.onClick.
 */
public class FixApplyWithChooseActivity_ViewBinding extends DefaultTitleAndBackActivity_ViewBinding {
  private FixApplyWithChooseActivity target;

  private View tvAssetView;

  private View tvFixTypeView;

  private View tvCommitView;

  private View ivFixTypeView;

  @UiThread
  public FixApplyWithChooseActivity_ViewBinding(FixApplyWithChooseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FixApplyWithChooseActivity_ViewBinding(final FixApplyWithChooseActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_asset, "field 'tvAsset' and method 'onClick'");
    target.tvAsset = Utils.castView(view, R.id.tv_asset, "field 'tvAsset'", TextView.class);
    tvAssetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvApplyer = Utils.findRequiredViewAsType(source, R.id.tv_applyer, "field 'tvApplyer'", TextView.class);
    target.etProject = Utils.findRequiredViewAsType(source, R.id.et_project, "field 'etProject'", EditText.class);
    target.etArea = Utils.findRequiredViewAsType(source, R.id.et_area, "field 'etArea'", EditText.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    target.etdate = Utils.findRequiredViewAsType(source, R.id.et_date, "field 'etdate'", EditText.class);
    target.etFixUnit = Utils.findRequiredViewAsType(source, R.id.et_fix_unit, "field 'etFixUnit'", EditText.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_fix_type, "field 'tvFixType' and method 'onClick'");
    target.tvFixType = Utils.castView(view, R.id.tv_fix_type, "field 'tvFixType'", TextView.class);
    tvFixTypeView = view;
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
    view = Utils.findRequiredView(source, R.id.iv_fix_type, "method 'onClick'");
    ivFixTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FixApplyWithChooseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAsset = null;
    target.tvApplyer = null;
    target.etProject = null;
    target.etArea = null;
    target.etMoney = null;
    target.etdate = null;
    target.etFixUnit = null;
    target.etRemark = null;
    target.tvFixType = null;

    tvAssetView.setOnClickListener(null);
    tvAssetView = null;
    tvFixTypeView.setOnClickListener(null);
    tvFixTypeView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    ivFixTypeView.setOnClickListener(null);
    ivFixTypeView = null;

    super.unbind();
  }
}
