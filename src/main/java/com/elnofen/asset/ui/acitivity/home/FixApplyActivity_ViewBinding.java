/*
 * Connects FixApplyActivity to its layout. It looks up every bound text and edit view by id into
 * the activity's fields, and routes clicks on the about label, type label, type icon and commit
 * button to the activity's onClick. The click views are kept in fields so unbind can detach their
 * listeners. unbind then nulls the activity's view fields and hands off to the base binding; a
 * second unbind throws.
 */
package com.elnofen.asset.ui.acitivity.home;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnofen.asset.R;
import com.elnofen.asset.base.DefaultTitleAndBackActivity_ViewBinding;

public class FixApplyActivity_ViewBinding extends DefaultTitleAndBackActivity_ViewBinding {
  private FixApplyActivity target;

  /**
   * Kept only so unbind can remove the click listener set on this view.
   */
  private View aboutView;

  private View tvFixTypeView;

  private View commitView;

  private View ivFixTypeView;

  @UiThread
  public FixApplyActivity_ViewBinding(FixApplyActivity target) {
    // Searches the window's decor view, which holds the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FixApplyActivity_ViewBinding(final FixApplyActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    View view;
    // A view that is both a field and a click target is fetched once, cast for the field and given
    // the listener. Its error message names both uses in case the view is missing.
    view = Utils.findRequiredView(source, R.id.tv_about, "field 'tvAbout' and method 'onClick'");
    target.tvAbout = Utils.castView(view, R.id.tv_about, "field 'tvAbout'", TextView.class);
    aboutView = view;
    // ButterKnife's debouncing listener drops clicks that arrive too soon after one it has just
    // handled, in any of these four views.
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
    // Commit and the type icon have no field; only their listener is set.
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onClick'");
    commitView = view;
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
    FixApplyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAddress = null;
    target.tvAbout = null;
    target.tvApplyer = null;
    target.etProject = null;
    target.etArea = null;
    target.etMoney = null;
    target.etdate = null;
    target.etFixUnit = null;
    target.etRemark = null;
    target.tvFixType = null;

    // Listeners are cleared before the view references are dropped, so the views no longer reach
    // the activity.
    aboutView.setOnClickListener(null);
    aboutView = null;
    tvFixTypeView.setOnClickListener(null);
    tvFixTypeView = null;
    commitView.setOnClickListener(null);
    commitView = null;
    ivFixTypeView.setOnClickListener(null);
    ivFixTypeView = null;

    super.unbind();
  }
}
