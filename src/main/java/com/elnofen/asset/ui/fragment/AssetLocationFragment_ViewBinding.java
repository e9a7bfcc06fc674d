/*
 * Connects AssetLocationFragment's annotated fields and handlers to the views under a given root.
 * Each view is found by id, cast to the field's type and stored on the fragment. The switch,
 * checkbox, bottom bar, delete icon and confirm button get listeners that forward to the
 * fragment's onCheckedChanged or onClick. unbind undoes this once by nulling the fields and
 * removing the listeners.
 */
package com.elnofen.asset.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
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

public class AssetLocationFragment_ViewBinding implements Unbinder {
  private AssetLocationFragment target;

  /**
   * Views that carry listeners are also kept here, because unbind nulls the fragment's fields
   * before it detaches the listeners.
   */
  private View swPlentyView;
  private View llBottomView;
  private View cbNumView;
  private View ivDeleteView;
  private View btnSureView;

  @UiThread
  public AssetLocationFragment_ViewBinding(final AssetLocationFragment target, View source) {
    this.target = target;

    View view;
    // The required lookups throw when an id is missing from source, naming the field in the
    // message, so a layout without any of these ids fails at bind time instead of on first use.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.sw_plenty, "field 'sw' and method 'onCheckedChanged'");
    target.sw = Utils.castView(view, R.id.sw_plenty, "field 'sw'", Switch.class);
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
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a quick double tap fires onClick once.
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
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", SmartRefreshLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onClick'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    ivDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onClick'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
    btnSureView = view;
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
    AssetLocationFragment target = this.target;
    // A second unbind throws because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.sw = null;
    target.llBottom = null;
    target.llWarn = null;
    target.cbNum = null;
    target.rl = null;
    target.etSearch = null;
    target.ivDelete = null;
    target.btnSure = null;

    ((CompoundButton) swPlentyView).setOnCheckedChangeListener(null);
    swPlentyView = null;
    llBottomView.setOnClickListener(null);
    llBottomView = null;
    ((CompoundButton) cbNumView).setOnCheckedChangeListener(null);
    cbNumView = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
  }
}
