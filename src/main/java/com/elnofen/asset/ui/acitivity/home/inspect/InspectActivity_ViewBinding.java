/*
 * Copies the inspection screen's views out of the inflated layout into InspectActivity's fields
 * and attaches its listeners, after the base binding has handled the shared title and back views.
 * Seven clickable views all forward to the activity's single onClick, and the two switches forward
 * to onCheckChange, so the activity must tell callers apart by view. Each view that gets a
 * listener is also kept in a private field here, because unbind needs those references to detach
 * the listeners again. The expected order is construct once when the activity's content exists,
 * then call unbind exactly once; a second unbind throws.
 */
package com.elnofen.asset.ui.acitivity.home.inspect;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnofen.asset.R;
import com.elnofen.asset.base.DefaultTitleAndBackActivity_ViewBinding;

public class InspectActivity_ViewBinding extends DefaultTitleAndBackActivity_ViewBinding {
  /**
   * Holds the bound activity until unbind; unbind sets it to null and uses that null to detect a
   * repeated call.
   */
  private InspectActivity target;

  /**
   * References to every view that received a listener, including the three (iv_choose, iv_check,
   * tv_finish) that have no field on the activity, so unbind can still reach them.
   */
  private View rvBudView;
  private View tvChooseView;
  private View tvHistoryView;
  private View swBudView;
  private View swErrorView;
  private View ivChooseView;
  private View ivCheckView;
  private View tvFinishView;

  @UiThread
  public InspectActivity_ViewBinding(InspectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InspectActivity_ViewBinding(final InspectActivity target, View source) {
    // The parent binding runs first, so the base title and back views are bound before this
    // screen's own views.
    super(target, source);

    this.target = target;

    View view;
    // Each lookup fails with an exception naming the quoted field if the id is absent or the view
    // is not a RecyclerView, so a layout change shows up on screen start.
    target.rvError = Utils.findRequiredViewAsType(source, R.id.rv_error_photo, "field 'rvError'", RecyclerView.class);
    target.rvBudPhoto = Utils.findRequiredViewAsType(source, R.id.rv_bud_photo, "field 'rvBudPhoto'", RecyclerView.class);
    target.rvBudVideo = Utils.findRequiredViewAsType(source, R.id.rv_bud_video, "field 'rvBudVideo'", RecyclerView.class);
    target.rvDetail = Utils.findRequiredViewAsType(source, R.id.rv_detail, "field 'rvDetail'", RecyclerView.class);
    target.rvErrorType = Utils.findRequiredViewAsType(source, R.id.rv_error_type, "field 'rvErrorType'", RecyclerView.class);
    target.rvPerson = Utils.findRequiredViewAsType(source, R.id.rv_person, "field 'rvPerson'", RecyclerView.class);
    // Looked up and cast in two steps because the same view needs both a field and a click
    // listener; the description names both for error messages.
    view = Utils.findRequiredView(source, R.id.rv_bud, "field 'rvBud' and method 'onClick'");
    target.rvBud = Utils.castView(view, R.id.rv_bud, "field 'rvBud'", RecyclerView.class);
    rvBudView = view;
    // The debouncing listener drops a rapid repeat tap before it reaches the activity, so a double
    // tap does not trigger onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The anonymous listener captures target, which is why unbind must clear it to release the
        // activity.
        target.onClick(p0);
      }
    });
    target.llError = Utils.findRequiredViewAsType(source, R.id.ll_error, "field 'llError'", LinearLayout.class);
    target.llBud = Utils.findRequiredViewAsType(source, R.id.ll_bud, "field 'llBud'", LinearLayout.class);
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_choose, "field 'tvBudChoose' and method 'onClick'");
    target.tvBudChoose = Utils.castView(view, R.id.tv_choose, "field 'tvBudChoose'", TextView.class);
    tvChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_history, "field 'tvHistory' and method 'onClick'");
    target.tvHistory = Utils.castView(view, R.id.tv_history, "field 'tvHistory'", TextView.class);
    tvHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.etError = Utils.findRequiredViewAsType(source, R.id.et_error, "field 'etError'", EditText.class);
    target.etBud = Utils.findRequiredViewAsType(source, R.id.et_bud, "field 'etBud'", EditText.class);
    target.cbIsSend = Utils.findRequiredViewAsType(source, R.id.cb_is_send, "field 'cbIsSend'", CheckBox.class);
    // The view is bound as a Switch but the listener is set through CompoundButton, the type that
    // defines checked-change callbacks.
    view = Utils.findRequiredView(source, R.id.sw_bud, "field 'swBud' and method 'onCheckChange'");
    target.swBud = Utils.castView(view, R.id.sw_bud, "field 'swBud'", Switch.class);
    swBudView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // Both switches share this handler, passing the button and its new checked state, so
        // onCheckChange has to inspect the button to know which one flipped.
        target.onCheckChange(p0,p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.sw_error, "field 'swError' and method 'onCheckChange'");
    target.swError = Utils.castView(view, R.id.sw_error, "field 'swError'", Switch.class);
    swErrorView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckChange(p0,p1);
      }
    });
    // Only a listener is bound here; the activity has no field for this image view.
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
    InspectActivity target = this.target;
    // Reading target into a local first lets the fields below be cleared even though this.target
    // is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the activity from holding views after the binding is released.
    target.rvError = null;
    target.rvBudPhoto = null;
    target.rvBudVideo = null;
    target.rvDetail = null;
    target.rvErrorType = null;
    target.rvPerson = null;
    target.rvBud = null;
    target.llError = null;
    target.llBud = null;
    target.tvNo = null;
    target.tvBudChoose = null;
    target.tvHistory = null;
    target.ivCover = null;
    target.etError = null;
    target.etBud = null;
    target.cbIsSend = null;
    target.swBud = null;
    target.swError = null;

    // Listeners are removed before the references are dropped, since each one holds the activity.
    rvBudView.setOnClickListener(null);
    rvBudView = null;
    tvChooseView.setOnClickListener(null);
    tvChooseView = null;
    tvHistoryView.setOnClickListener(null);
    tvHistoryView = null;
    ((CompoundButton) swBudView).setOnCheckedChangeListener(null);
    swBudView = null;
    ((CompoundButton) swErrorView).setOnCheckedChangeListener(null);
    swErrorView = null;
    ivChooseView.setOnClickListener(null);
    ivChooseView = null;
    ivCheckView.setOnClickListener(null);
    ivCheckView = null;
    tvFinishView.setOnClickListener(null);
    tvFinishView = null;

    // The parent's views are released last, mirroring the constructor order.
    super.unbind();
  }
}
