/*
 * Connects InspectActivity's fields to views in its layout through ButterKnife and sends their
 * events back to it. The constructor finds each view by id and assigns it to the activity's field.
 * It attaches listeners that forward clicks to target.onClick and switch changes to
 * target.onCheckChange, and keeps each view that got a listener in a field of this object. unbind
 * reverses this once: it clears the activity's fields, then detaches each stored listener. It must
 * therefore run after construction and only one time.
 */
package com.elnofen.asset.ui.acitivity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnofen.asset.R;

public class InspectActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the views. unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private InspectActivity target;

  /**
   * Views that got a listener are kept here so unbind can detach it, even for views such as
   * iv_back that have no field on the activity.
   */
  private View rvBudView;

  private View tvChooseView;

  private View swBudView;

  private View swErrorView;

  private View ivBackView;

  private View ivChooseView;

  private View ivCheckView;

  private View tvHistoryView;

  private View tvFinishView;

  /**
   * Uses the window's decor view as the search root, so lookups cover the whole activity layout.
   * The content view must already be set, or the required lookups fail.
   */
  public InspectActivity_ViewBinding(InspectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InspectActivity_ViewBinding(final InspectActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the quoted field if the id is
    // missing or the view has another type, so the layout and the activity must stay in step.
    target.rvError = Utils.findRequiredViewAsType(source, R.id.rv_error_photo, "field 'rvError'", RecyclerView.class);
    target.rvBudPhoto = Utils.findRequiredViewAsType(source, R.id.rv_bud_photo, "field 'rvBudPhoto'", RecyclerView.class);
    target.rvBudVideo = Utils.findRequiredViewAsType(source, R.id.rv_bud_video, "field 'rvBudVideo'", RecyclerView.class);
    target.rvDetail = Utils.findRequiredViewAsType(source, R.id.rv_detail, "field 'rvDetail'", RecyclerView.class);
    target.rvErrorType = Utils.findRequiredViewAsType(source, R.id.rv_error_type, "field 'rvErrorType'", RecyclerView.class);
    target.rvPerson = Utils.findRequiredViewAsType(source, R.id.rv_person, "field 'rvPerson'", RecyclerView.class);
    // rv_bud is both a field and a click source. The raw view is found first, cast for the field,
    // and kept in rvBudView for unbind.
    view = Utils.findRequiredView(source, R.id.rv_bud, "field 'rvBud' and method 'onClick'");
    target.rvBud = Utils.castView(view, R.id.rv_bud, "field 'rvBud'", RecyclerView.class);
    rvBudView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one is
    // released on the main thread. Every click goes to the same target.onClick, which must tell
    // views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llError = Utils.findRequiredViewAsType(source, R.id.ll_error, "field 'llError'", LinearLayout.class);
    target.llBud = Utils.findRequiredViewAsType(source, R.id.ll_bud, "field 'llBud'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
    target.tvImgNum = Utils.findRequiredViewAsType(source, R.id.tv_img_num, "field 'tvImgNum'", TextView.class);
    // The id tv_choose is stored in the field tvBudChoose; because the names differ, renaming
    // either side means changing this lookup.
    view = Utils.findRequiredView(source, R.id.tv_choose, "field 'tvBudChoose' and method 'onClick'");
    target.tvBudChoose = Utils.castView(view, R.id.tv_choose, "field 'tvBudChoose'", TextView.class);
    tvChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.etError = Utils.findRequiredViewAsType(source, R.id.et_error, "field 'etError'", EditText.class);
    target.etBud = Utils.findRequiredViewAsType(source, R.id.et_bud, "field 'etBud'", EditText.class);
    target.cbIsSend = Utils.findRequiredViewAsType(source, R.id.cb_is_send, "field 'cbIsSend'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.sw_bud, "field 'swBud' and method 'onCheckChange'");
    target.swBud = Utils.castView(view, R.id.sw_bud, "field 'swBud'", Switch.class);
    swBudView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckChange(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.sw_error, "field 'swError' and method 'onCheckChange'");
    target.swError = Utils.castView(view, R.id.sw_error, "field 'swError'", Switch.class);
    swErrorView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckChange(buttonView, isChecked);
      }
    });
    // iv_back, iv_choose, iv_check, tv_history and tv_finish have no activity field; they are
    // looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_choose, "method 'onClick'");
    ivChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_check, "method 'onClick'");
    ivCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_history, "method 'onClick'");
    tvHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_finish, "method 'onClick'");
    tvFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    InspectActivity target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvError = null;
    target.rvBudPhoto = null;
    target.rvBudVideo = null;
    target.rvDetail = null;
    target.rvErrorType = null;
    target.rvPerson = null;
    target.rvBud = null;
    target.llError = null;
    target.llBud = null;
    target.tvTitle = null;
    target.tvNo = null;
    target.tvImgNum = null;
    target.tvBudChoose = null;
    target.ivCover = null;
    target.etError = null;
    target.etBud = null;
    target.cbIsSend = null;
    target.swBud = null;
    target.swError = null;

    // Removing the listeners stops the views from holding the anonymous handlers, which capture
    // the activity.
    rvBudView.setOnClickListener(null);
    rvBudView = null;
    tvChooseView.setOnClickListener(null);
    tvChooseView = null;
    ((CompoundButton) swBudView).setOnCheckedChangeListener(null);
    swBudView = null;
    ((CompoundButton) swErrorView).setOnCheckedChangeListener(null);
    swErrorView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivChooseView.setOnClickListener(null);
    ivChooseView = null;
    ivCheckView.setOnClickListener(null);
    ivCheckView = null;
    tvHistoryView.setOnClickListener(null);
    tvHistoryView = null;
    tvFinishView.setOnClickListener(null);
    tvFinishView = null;
  }
}
