/*
 * Binds BudInspectEditFragment's list, refresh layout, empty-state view, search field and clear
 * icon by id. Clear-icon clicks go through a debounced listener to the fragment's onClick. unbind
 * clears those fields and that listener, and throws if called twice.
 */
package com.elnofen.asset.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnofen.asset.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class BudInspectEditFragment_ViewBinding implements Unbinder {
  private BudInspectEditFragment target;

  /**
   * Held so unbind can detach the clear-icon listener after the fragment's ivDelete field has been
   * nulled.
   */
  private View ivDeleteView;

  @UiThread
  public BudInspectEditFragment_ViewBinding(final BudInspectEditFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type makes the lookup fail with an exception naming the field.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", SwipeRecyclerView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", SmartRefreshLayout.class);
    target.llNoBud = Utils.findRequiredViewAsType(source, R.id.ll_no_bud, "field 'llNoBud'", LinearLayout.class);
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
  }

  @Override
  @CallSuper
  public void unbind() {
    BudInspectEditFragment target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.rl = null;
    target.llNoBud = null;
    target.etSearch = null;
    target.ivDelete = null;

    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
  }
}
