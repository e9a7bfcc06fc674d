/*
 * Connects AddDaliyActivity's annotated fields and handlers to the views in its layout. The
 * constructor looks up each id in the source view, casts the view to the field's type and assigns
 * it. It also installs listeners that send switch changes to onCheckChange and clicks on both
 * buttons to onClick. unbind undoes all of this and may run only once per binding.
 */
package com.elnofen.asset.ui.acitivity.home.bud;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnofen.asset.R;
import com.elnofen.asset.base.DefaultTitleAndBackActivity_ViewBinding;

public class AddDaliyActivity_ViewBinding extends DefaultTitleAndBackActivity_ViewBinding {
  private AddDaliyActivity target;

  private View swView;

  private View ivCheckView;

  private View tvCommitView;

  @UiThread
  public AddDaliyActivity_ViewBinding(AddDaliyActivity target) {
    // The decor view is the root of the whole window, so lookups search the activity's entire
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddDaliyActivity_ViewBinding(AddDaliyActivity target, View source) {
    super(target, source);

    this.target = target;

    // A required lookup fails at bind time if the id is missing, and the quoted name identifies
    // the field in the error.
    target.rvCheck = Utils.findRequiredViewAsType(source, R.id.rv_person, "field 'rvCheck'", RecyclerView.class);
    target.rvBudPhoto = Utils.findRequiredViewAsType(source, R.id.rv_bud_photo, "field 'rvBudPhoto'", RecyclerView.class);
    target.rvBudVideo = Utils.findRequiredViewAsType(source, R.id.rv_bud_video, "field 'rvBudVideo'", RecyclerView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.etUnit = Utils.findRequiredViewAsType(source, R.id.et_unit, "field 'etUnit'", EditText.class);
    target.etDate = Utils.findRequiredViewAsType(source, R.id.et_date, "field 'etDate'", EditText.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    View view;
    // The switch view is kept in swView as well as the field, so unbind can remove its listener
    // after the field is cleared.
    view = Utils.findRequiredView(source, R.id.sw_soul, "field 'sw' and method 'onCheckChange'");
    target.sw = Utils.castView(view, R.id.sw_soul, "field 'sw'", Switch.class);
    swView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckChange(p0, p1);
      }
    });
    target.llmoney = Utils.findRequiredViewAsType(source, R.id.ll_money, "field 'llmoney'", LinearLayout.class);
    target.llUnit = Utils.findRequiredViewAsType(source, R.id.ll_unit, "field 'llUnit'", LinearLayout.class);
    target.llDate = Utils.findRequiredViewAsType(source, R.id.ll_date, "field 'llDate'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_check, "method 'onClick'");
    ivCheckView = view;
    // The debouncing listener drops rapid repeat taps, which keeps a double tap from committing
    // twice or opening the picker twice.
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
    AddDaliyActivity target = this.target;
    // A cleared target means unbind already ran, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCheck = null;
    target.rvBudPhoto = null;
    target.rvBudVideo = null;
    target.etRemark = null;
    target.etUnit = null;
    target.etDate = null;
    target.etMoney = null;
    target.sw = null;
    target.llmoney = null;
    target.llUnit = null;
    target.llDate = null;

    ((CompoundButton) swView).setOnCheckedChangeListener(null);
    swView = null;
    ivCheckView.setOnClickListener(null);
    ivCheckView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;

    super.unbind();
  }
}
