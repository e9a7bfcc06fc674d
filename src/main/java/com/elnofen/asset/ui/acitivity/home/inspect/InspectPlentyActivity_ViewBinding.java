/*
 * Binds InspectPlentyActivity's views to its fields by id and routes their events to it. Six views
 * send clicks to onClick through a debouncing listener, and two switches send checked changes to
 * onCheckChange. Each view that gets a listener is also kept in a field here, so unbind can detach
 * every listener after nulling the activity's fields. The iv_choose, iv_check, tv_detail and
 * tv_finish views are bound only for their clicks and have no field in the activity.
 */
package com.elnofen.asset.ui.acitivity.home.inspect;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnofen.asset.R;
import com.elnofen.asset.base.DefaultTitleAndBackActivity_ViewBinding;

public class InspectPlentyActivity_ViewBinding extends DefaultTitleAndBackActivity_ViewBinding {
  private InspectPlentyActivity target;

  /**
   * References to the eight views that get listeners, held only so unbind can remove those
   * listeners.
   */
  private View tvChooseView;
  private View rvBudView;
  private View swBudView;
  private View swErrorView;
  private View ivChooseView;
  private View ivCheckView;
  private View tvDetailView;
  private View tvFinishView;

  @UiThread
  public InspectPlentyActivity_ViewBinding(InspectPlentyActivity target) {
    // When no view is given, the activity window's decor view is the root that is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InspectPlentyActivity_ViewBinding(final InspectPlentyActivity target, View source) {
    super(target, source);

    this.target = target;

    // Reused for each view that needs both a field and a listener: it is found as a plain View
    // first, then cast for the field.
    View view;
    target.rvError = Utils.findRequiredViewAsType(source, R.id.rv_error_photo, "field 'rvError'", RecyclerView.class);
    target.rvBudPhoto = Utils.findRequiredViewAsType(source, R.id.rv_bud_photo, "field 'rvBudPhoto'", RecyclerView.class);
    target.rvBudVideo = Utils.findRequiredViewAsType(source, R.id.rv_bud_video, "field 'rvBudVideo'", RecyclerView.class);
    target.rvErrorType = Utils.findRequiredViewAsType(source, R.id.rv_error_type, "field 'rvErrorType'", RecyclerView.class);
    target.llError = Utils.findRequiredViewAsType(source, R.id.ll_error, "field 'llError'", LinearLayout.class);
    target.llBud = Utils.findRequiredViewAsType(source, R.id.ll_bud, "field 'llBud'", LinearLayout.class);
    // tv_choose is both assigned to tvBudChoose and wired to onClick; the description names both,
    // for the error message if the view is absent.
    view = Utils.findRequiredView(source, R.id.tv_choose, "field 'tvBudChoose' and method 'onClick'");
    target.tvBudChoose = Utils.castView(view, R.id.tv_choose, "field 'tvBudChoose'", TextView.class);
    tvChooseView = view;
    // The debouncing listener collapses rapid repeated clicks into one; onClick receives the
    // clicked view, and that one method serves all six clickable views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.etError = Utils.findRequiredViewAsType(source, R.id.et_error, "field 'etError'", EditText.class);
    target.etBud = Utils.findRequiredViewAsType(source, R.id.et_bud, "field 'etBud'", EditText.class);
    target.cbIsSend = Utils.findRequiredViewAsType(source, R.id.cb_is_send, "field 'cbIsSend'", CheckBox.class);
    target.rvPerson = Utils.findRequiredViewAsType(source, R.id.rv_person, "field 'rvPerson'", RecyclerView.class);
    // The RecyclerView gets a plain click listener on the whole view, not item clicks.
    view = Utils.findRequiredView(source, R.id.rv_bud, "field 'rvBud' and method 'onClick'");
    target.rvBud = Utils.castView(view, R.id.rv_bud, "field 'rvBud'", RecyclerView.class);
    rvBudView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The switch is looked up as a View; the cast to CompoundButton is what exposes
    // setOnCheckedChangeListener.
    view = Utils.findRequiredView(source, R.id.sw_bud, "field 'swBud' and method 'onCheckChange'");
    target.swBud = Utils.castView(view, R.id.sw_bud, "field 'swBud'", Switch.class);
    swBudView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // Forwards the switch and its new checked state; swError calls the same method, so
        // onCheckChange receives the button that changed.
        target.onCheckChange(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.sw_error, "field 'swError' and method 'onCheckChange'");
    target.swError = Utils.castView(view, R.id.sw_error, "field 'swError'", Switch.class);
    swErrorView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckChange(p0, p1);
      }
    });
    // Only listened to; the activity has no field for this view.
    view = Utils.findRequiredView(source, R.id.iv_choose, "method 'onClick'");
    ivChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_check, "method 'onClick'");
    ivCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_detail, "method 'onClick'");
    tvDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_finish, "method 'onClick'");
    tvFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InspectPlentyActivity target = this.target;
    // A second unbind throws instead of running the cleanup again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled first, then the listeners are detached below, so the views stop calling
    // into the activity once unbind has run.
    target.rvError = null;
    target.rvBudPhoto = null;
    target.rvBudVideo = null;
    target.rvErrorType = null;
    target.llError = null;
    target.llBud = null;
    target.tvBudChoose = null;
    target.tvNum = null;
    target.etError = null;
    target.etBud = null;
    target.cbIsSend = null;
    target.rvPerson = null;
    target.rvBud = null;
    target.swBud = null;
    target.swError = null;

    // Removing each listener drops the anonymous listener's reference to the activity.
    tvChooseView.setOnClickListener(null);
    tvChooseView = null;
    rvBudView.setOnClickListener(null);
    rvBudView = null;
    ((CompoundButton) swBudView).setOnCheckedChangeListener(null);
    swBudView = null;
    ((CompoundButton) swErrorView).setOnCheckedChangeListener(null);
    swErrorView = null;
    ivChooseView.setOnClickListener(null);
    ivChooseView = null;
    ivCheckView.setOnClickListener(null);
    ivCheckView = null;
    tvDetailView.setOnClickListener(null);
    tvDetailView = null;
    tvFinishView.setOnClickListener(null);
    tvFinishView = null;

    // The base binding clears its own fields last.
    super.unbind();
  }
}
