/*
 * Wires AssetLocationActivity's annotated fields and handlers to the views in its layout. Each
 * required view is looked up by ID, cast to the field's type and assigned, and click or check
 * listeners are installed that forward to the activity's onClick and onCheckedChanged. The views
 * that get listeners are also kept in fields so unbind can detach them. unbind may run only once;
 * a second call throws because target is already null.
 */
package com.elnofen.asset.ui.acitivity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnofen.asset.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class AssetLocationActivity_ViewBinding implements Unbinder {
  private AssetLocationActivity target;

  private View swPlentyView;

  private View llBottomView;

  private View cbNumView;

  private View ivSearchView;

  private View tvSureView;

  private View ivBackView;

  @UiThread
  public AssetLocationActivity_ViewBinding(AssetLocationActivity target) {
    // Uses the window's decor view as the root, so IDs are looked up across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AssetLocationActivity_ViewBinding(final AssetLocationActivity target, View source) {
    this.target = target;

    View view;
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    // The description names the field and the method, so a failure caused by a missing view says
    // which binding it was.
    view = Utils.findRequiredView(source, R.id.sw_plenty, "field 'sw' and method 'onCheckedChanged'");
    target.sw = Utils.castView(view, R.id.sw_plenty, "field 'sw'", Switch.class);
    // sw_plenty and cb_num both feed the same activity method, which tells them apart by view ID.
    swPlentyView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bottom, "field 'llBottom' and method 'onClick'");
    target.llBottom = Utils.castView(view, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    llBottomView = view;
    // DebouncingOnClickListener ignores a click that comes right after another one, so a quick
    // double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llWarn = Utils.findRequiredViewAsType(source, R.id.ll_warn, "field 'llWarn'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.cb_num, "field 'cbNum' and method 'onCheckedChanged'");
    target.cbNum = Utils.castView(view, R.id.cb_num, "field 'cbNum'", CheckBox.class);
    cbNumView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onClick'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", SmartRefreshLayout.class);
    // tv_sure and iv_back have no field in the activity; only the listened view is kept, for
    // unbinding.
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onClick'");
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AssetLocationActivity target = this.target;
    // Clearing target first makes a repeated unbind fail at once instead of working on fields that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views.
    target.rv = null;
    target.sw = null;
    target.llBottom = null;
    target.llWarn = null;
    target.cbNum = null;
    target.ivSearch = null;
    target.rl = null;

    ((CompoundButton) swPlentyView).setOnCheckedChangeListener(null);
    swPlentyView = null;
    // Each stored view loses its listener before its reference is dropped, so the views no longer
    // reach the activity through the forwarding listeners.
    llBottomView.setOnClickListener(null);
    llBottomView = null;
    ((CompoundButton) cbNumView).setOnCheckedChangeListener(null);
    cbNumView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
