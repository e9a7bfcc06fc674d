/*
 * Binds AssetChooseSimpleActivity's annotated fields to views found by id, on top of the bindings
 * its parent class makes. It routes confirm-button clicks to onOnclick. unbind clears the fields
 * and the listener again, and it may run only once per binding.
 */
package com.elnofen.asset.ui.acitivity.home;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnofen.asset.R;
import com.elnofen.asset.base.DefaultTitleAndBackActivity_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class AssetChooseSimpleActivity_ViewBinding extends DefaultTitleAndBackActivity_ViewBinding {
  private AssetChooseSimpleActivity target;

  /**
   * Kept so that unbind can detach the click listener from the same view.
   */
  private View tvSupplementBudView;

  @UiThread
  public AssetChooseSimpleActivity_ViewBinding(AssetChooseSimpleActivity target) {
    // With only the activity given, the window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AssetChooseSimpleActivity_ViewBinding(final AssetChooseSimpleActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the field when the id is missing or the
    // view has the wrong type.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", SmartRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.cbNum = Utils.findRequiredViewAsType(source, R.id.cb_num, "field 'cbNum'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_supplement_bud, "field 'tvSupplementBud' and method 'onOnclick'");
    target.tvSupplementBud = Utils.castView(view, R.id.tv_supplement_bud, "field 'tvSupplementBud'", TextView.class);
    tvSupplementBudView = view;
    // The debouncing listener drops repeated rapid clicks, so one tap gives one onOnclick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOnclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AssetChooseSimpleActivity target = this.target;
    // A second unbind throws, because the target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.rl = null;
    target.rv = null;
    target.cbNum = null;
    target.tvSupplementBud = null;

    // Detaching the listener drops the view's reference to the activity through the anonymous
    // class.
    tvSupplementBudView.setOnClickListener(null);
    tvSupplementBudView = null;

    // The parent binding clears its own fields last.
    super.unbind();
  }
}
