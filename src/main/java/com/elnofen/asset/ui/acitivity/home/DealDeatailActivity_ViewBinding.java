/*
 * Binds DealDeatailActivity's detail labels and confirmed-money row on top of what
 * DefaultTitleAndBackActivity_ViewBinding binds. The constructor runs the parent binding first and
 * then its own. unbind clears its own bindings first and then calls the parent's unbind. The
 * tv_detail view has a click listener but no field.
 */
package com.elnofen.asset.ui.acitivity.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnofen.asset.R;
import com.elnofen.asset.base.DefaultTitleAndBackActivity_ViewBinding;

/**
 * Binds the detail labels of DealDeatailActivity on top of the parent's title and back views;
 * tv_detail sends its click to target.onClick.
 */
public class DealDeatailActivity_ViewBinding extends DefaultTitleAndBackActivity_ViewBinding {
  /**
   * Kept apart from the parent binding's state. It is set after super, and unbind nulls it to
   * detect a repeated call.
   */
  private DealDeatailActivity target;

  private View tvDetailView;

  @UiThread
  public DealDeatailActivity_ViewBinding(DealDeatailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DealDeatailActivity_ViewBinding(final DealDeatailActivity target, View source) {
    // The parent binds first, which gives the activity the title view that showData writes the fix
    // number into.
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type. The layout must
    // therefore contain every one of these views.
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
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    // tv_detail has no field. tvDetailView is kept only so that unbind can remove its listener.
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
    DealDeatailActivity target = this.target;
    // A repeated unbind throws here, before the parent's unbind is reached.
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
    target.tvNum = null;

    // Removing the listener drops the view's reference to the activity through the anonymous
    // listener.
    tvDetailView.setOnClickListener(null);
    tvDetailView = null;

    // Called last, so the parent clears its bindings after this class has cleared its own.
    super.unbind();
  }
}
