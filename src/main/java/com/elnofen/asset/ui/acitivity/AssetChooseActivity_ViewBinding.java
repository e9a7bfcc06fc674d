/*
 * Connects AssetChooseActivity's bound fields to views found under a root view, and routes taps on
 * tvSupplementBud and iv_back to its onClick through debouncing click listeners. unbind undoes
 * this exactly once, clearing the fields and the listeners.
 */
package com.elnofen.asset.ui.acitivity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnofen.asset.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class AssetChooseActivity_ViewBinding implements Unbinder {
  private AssetChooseActivity target;

  private View view7f080278;

  private View view7f0800e7;

  public AssetChooseActivity_ViewBinding(AssetChooseActivity target) {
    // The one-argument form uses the activity window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  public AssetChooseActivity_ViewBinding(final AssetChooseActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", SmartRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.cbNum = Utils.findRequiredViewAsType(source, R.id.cb_num, "field 'cbNum'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_supplement_bud, "field 'tvSupplementBud' and method 'onClick'");
    target.tvSupplementBud = Utils.castView(view, R.id.tv_supplement_bud, "field 'tvSupplementBud'", TextView.class);
    // The clicked view is kept so unbind can detach its listener later.
    view7f080278 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    AssetChooseActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.rl = null;
    target.rv = null;
    target.cbNum = null;
    target.tvSupplementBud = null;

    // Removing the listeners drops their references to the activity.
    view7f080278.setOnClickListener(null);
    view7f080278 = null;
    view7f0800e7.setOnClickListener(null);
    view7f0800e7 = null;
  }
}
