/*
 * Wires BudDetailFragment's view fields to the views in an inflated layout, and undoes that
 * wiring. The constructor looks up each view by id under source and assigns it to the fragment's
 * package-visible field. It also attaches debounced click listeners to the two action buttons, and
 * both buttons forward to the fragment's single onClick(View). unbind may run once after
 * construction. It clears every field the constructor set and detaches both listeners, so the old
 * views no longer reference the fragment.
 */
package com.elnofen.asset.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnofen.asset.R;

public class BudDetailFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private BudDetailFragment target;

  /**
   * Kept only so unbind can remove the do-not-deal button's click listener after the fragment's
   * typed field has already been nulled.
   */
  private View tvDoNoDealView;

  /**
   * Kept only so unbind can remove the deal button's click listener after the fragment's typed
   * field has already been nulled.
   */
  private View tvDealView;

  @UiThread
  public BudDetailFragment_ViewBinding(final BudDetailFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception carrying the quoted field description if the id is
    // absent under source or the view has another type. A layout missing any of these ids
    // therefore cannot be bound.
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAssetNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvAssetNo'", TextView.class);
    target.tvBud = Utils.findRequiredViewAsType(source, R.id.tv_bud, "field 'tvBud'", TextView.class);
    target.tvBudNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvBudNum'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvAddPerson = Utils.findRequiredViewAsType(source, R.id.tv_add_person, "field 'tvAddPerson'", TextView.class);
    target.tvCheckPerson = Utils.findRequiredViewAsType(source, R.id.tv_check_person, "field 'tvCheckPerson'", TextView.class);
    target.tvStyle = Utils.findRequiredViewAsType(source, R.id.tv_style, "field 'tvStyle'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    // Found once as a plain View so the same instance serves both the typed field and the click
    // listener; the description names both uses for the failure message.
    view = Utils.findRequiredView(source, R.id.tv_do_no_deal, "field 'tvDoNoDeal' and method 'onClick'");
    target.tvDoNoDeal = Utils.castView(view, R.id.tv_do_no_deal, "field 'tvDoNoDeal'", TextView.class);
    tvDoNoDealView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the first has been handled.
    // Both buttons call the same onClick, so the fragment must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_deal, "field 'tvDeal' and method 'onClick'");
    target.tvDeal = Utils.castView(view, R.id.tv_deal, "field 'tvDeal'", TextView.class);
    tvDealView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.tvVideo = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'tvVideo'", TextView.class);
    target.tvPhoto = Utils.findRequiredViewAsType(source, R.id.tv_photo, "field 'tvPhoto'", TextView.class);
    target.rvDetail = Utils.findRequiredViewAsType(source, R.id.rv_detail, "field 'rvDetail'", RecyclerView.class);
    target.rvBudType = Utils.findRequiredViewAsType(source, R.id.rv_bud_type, "field 'rvBudType'", RecyclerView.class);
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
    target.rvVideo = Utils.findRequiredViewAsType(source, R.id.rv_video, "field 'rvVideo'", RecyclerView.class);
    target.rvProgress = Utils.findRequiredViewAsType(source, R.id.rv_progress, "field 'rvProgress'", RecyclerView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.llStyle = Utils.findRequiredViewAsType(source, R.id.ll_style, "field 'llStyle'", LinearLayout.class);
    target.llRemark = Utils.findRequiredViewAsType(source, R.id.ll_remark, "field 'llRemark'", LinearLayout.class);
    target.llOut = Utils.findRequiredViewAsType(source, R.id.ll_out, "field 'llOut'", LinearLayout.class);
    // No type is requested here, so any view with this id is accepted.
    target.viewLine = Utils.findRequiredView(source, R.id.v_line, "field 'viewLine'");
    target.llVideo = Utils.findRequiredViewAsType(source, R.id.ll_video, "field 'llVideo'", LinearLayout.class);
    target.llPhoto = Utils.findRequiredViewAsType(source, R.id.ll_photo, "field 'llPhoto'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BudDetailFragment target = this.target;
    // A second call throws instead of silently doing nothing, because the first call leaves target
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCover = null;
    target.tvTitle = null;
    target.tvAssetNo = null;
    target.tvBud = null;
    target.tvBudNum = null;
    target.tvStatus = null;
    target.tvAddress = null;
    target.tvDes = null;
    target.tvDate = null;
    target.tvAddPerson = null;
    target.tvCheckPerson = null;
    target.tvStyle = null;
    target.tvRemark = null;
    target.tvDoNoDeal = null;
    target.tvDeal = null;
    target.tvProgress = null;
    target.tvVideo = null;
    target.tvPhoto = null;
    target.rvDetail = null;
    target.rvBudType = null;
    target.rvPhoto = null;
    target.rvVideo = null;
    target.rvProgress = null;
    target.llBottom = null;
    target.llStyle = null;
    target.llRemark = null;
    target.llOut = null;
    target.viewLine = null;
    target.llVideo = null;
    target.llPhoto = null;

    // The listeners are removed after the fields are cleared. This works because the views were
    // stored here rather than read back from the fragment.
    tvDoNoDealView.setOnClickListener(null);
    tvDoNoDealView = null;
    tvDealView.setOnClickListener(null);
    tvDealView = null;
  }
}
