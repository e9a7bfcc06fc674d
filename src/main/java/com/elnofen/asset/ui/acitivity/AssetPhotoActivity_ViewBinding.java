/*
 * Connects AssetPhotoActivity's fields and handlers to its layout views, in the way ButterKnife
 * does for @BindView, @OnClick and @OnCheckedChanged. The constructor looks up each view by id,
 * casts it and stores it in the activity, then attaches a listener that forwards to the activity's
 * onClick or onCheckedChanged. Views that carry listeners are also kept in private fields, so
 * unbind can detach the listeners and clear every bound reference.
 */
package com.elnofen.asset.ui.acitivity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnofen.asset.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class AssetPhotoActivity_ViewBinding implements Unbinder {
  private AssetPhotoActivity target;

  /**
   * These views have listeners attached and are kept only so unbind can remove those listeners.
   */
  private View view7f0801f3;

  private View view7f08011d;

  private View view7f080069;

  private View view7f080279;

  private View view7f080102;

  private View view7f0800e7;

  public AssetPhotoActivity_ViewBinding(AssetPhotoActivity target) {
    // Without an explicit root view, lookups search the window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AssetPhotoActivity_ViewBinding(final AssetPhotoActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an error naming the field or method in the quoted text if
    // the id is missing or the view has the wrong type. A layout without one of these ids
    // therefore cannot be bound.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.sw_plenty, "field 'sw' and method 'onCheckedChanged'");
    target.sw = Utils.castView(view, R.id.sw_plenty, "field 'sw'", Switch.class);
    // The switch and cbNum both forward to the same onCheckedChanged method, which tells them
    // apart by view id.
    view7f0801f3 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bottom, "field 'llBottom' and method 'onClick'");
    target.llBottom = Utils.castView(view, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    view7f08011d = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, then passes the clicked view to
    // the shared onClick switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llWarn = Utils.findRequiredViewAsType(source, R.id.ll_warn, "field 'llWarn'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.cb_num, "field 'cbNum' and method 'onCheckedChanged'");
    target.cbNum = Utils.castView(view, R.id.cb_num, "field 'cbNum'", CheckBox.class);
    view7f080069 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", SmartRefreshLayout.class);
    target.tvWarn = Utils.findRequiredViewAsType(source, R.id.tv_warn, "field 'tvWarn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onClick'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    view7f080279 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSw = Utils.findRequiredViewAsType(source, R.id.tv_sw, "field 'tvSw'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onClick'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    view7f080102 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back button has no field, only a click binding.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view7f0800e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AssetPhotoActivity target = this.target;
    // A second unbind is rejected because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity fields are cleared first. Then each listener is removed before its view
    // reference is dropped, so the views no longer hold handlers that call into the activity.
    target.rv = null;
    target.sw = null;
    target.llBottom = null;
    target.llWarn = null;
    target.cbNum = null;
    target.rl = null;
    target.tvWarn = null;
    target.tvSure = null;
    target.tvTitle = null;
    target.tvSw = null;
    target.ivSearch = null;

    ((CompoundButton) view7f0801f3).setOnCheckedChangeListener(null);
    view7f0801f3 = null;
    view7f08011d.setOnClickListener(null);
    view7f08011d = null;
    ((CompoundButton) view7f080069).setOnCheckedChangeListener(null);
    view7f080069 = null;
    view7f080279.setOnClickListener(null);
    view7f080279 = null;
    view7f080102.setOnClickListener(null);
    view7f080102 = null;
    view7f0800e7.setOnClickListener(null);
    view7f0800e7 = null;
  }
}
