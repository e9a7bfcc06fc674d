/*
 * Connects AssetPhotoFragment's bound fields and handlers to the views of a layout. The
 * constructor looks up each required id in source, casts the view to the field's type and stores
 * it on the target. The switch and the select-all box forward checked changes to onCheckedChanged.
 * The bottom bar, upload button and clear icon forward clicks to onClick through debouncing
 * listeners. unbind reverses all of this by nulling the fields and detaching every listener, and
 * it may run only once.
 */
package com.elnofen.asset.ui.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnofen.asset.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class AssetPhotoFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null here marks the bindings as already released.
   */
  private AssetPhotoFragment target;

  /**
   * Each of these five fields keeps a view that was given a listener, so unbind can detach it
   * after the target's fields are cleared.
   */
  private View view7f080234;

  private View view7f080133;

  private View view7f08006e;

  private View view7f080066;

  private View view7f0800fe;

  @UiThread
  public AssetPhotoFragment_ViewBinding(final AssetPhotoFragment target, View source) {
    this.target = target;

    // The required lookups fail with an exception naming the field when the layout lacks the id,
    // so the layout must contain every id bound here.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    View view;
    // One looked-up view is both cast into the field and given a listener; the local view is
    // reused for each id.
    view = Utils.findRequiredView(source, R.id.sw_plenty, "field 'sw' and method 'onCheckedChanged'");
    target.sw = Utils.castView(view, R.id.sw_plenty, "field 'sw'", Switch.class);
    view7f080234 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bottom, "field 'llBottom' and method 'onClick'");
    target.llBottom = Utils.castView(view, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    view7f080133 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_num, "field 'cbNum' and method 'onCheckedChanged'");
    target.cbNum = Utils.castView(view, R.id.cb_num, "field 'cbNum'", CheckBox.class);
    view7f08006e = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", SmartRefreshLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tvSw = Utils.findRequiredViewAsType(source, R.id.tv_sw, "field 'tvSw'", TextView.class);
    target.tvWarn = Utils.findRequiredViewAsType(source, R.id.tv_warn, "field 'tvWarn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onClick'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", TextView.class);
    view7f080066 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onClick'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    view7f0800fe = view;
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
    AssetPhotoFragment target = this.target;
    // A second call throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.sw = null;
    target.llBottom = null;
    target.cbNum = null;
    target.rl = null;
    target.etSearch = null;
    target.tvSw = null;
    target.tvWarn = null;
    target.btnSure = null;
    target.ivDelete = null;

    ((CompoundButton) view7f080234).setOnCheckedChangeListener(null);
    view7f080234 = null;
    view7f080133.setOnClickListener(null);
    view7f080133 = null;
    ((CompoundButton) view7f08006e).setOnCheckedChangeListener(null);
    view7f08006e = null;
    view7f080066.setOnClickListener(null);
    view7f080066 = null;
    view7f0800fe.setOnClickListener(null);
    view7f0800fe = null;
  }
}
