/*
 * Binds the search screen's views to SearchAssetActivity's fields and sends taps on the cancel
 * text and the delete icon to its onClick, a switch on the view id. The constructor fills the
 * fields. unbind nulls them and detaches both listeners, and it can succeed only once per binding.
 */
package com.elnofen.asset.ui.acitivity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnofen.asset.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SearchAssetActivity_ViewBinding implements Unbinder {
  private SearchAssetActivity target;

  private View tvCancleView;
  private View ivDeleteView;

  /**
   * Uses the activity's decor view as the root for the lookups, so the content view must already
   * be set when this runs.
   */
  @UiThread
  public SearchAssetActivity_ViewBinding(SearchAssetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchAssetActivity_ViewBinding(final SearchAssetActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout. The quoted text names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle' and method 'onClick'");
    target.tvCancle = Utils.castView(view, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    tvCancleView = view;
    // DebouncingOnClickListener drops a click that comes too soon after another one, then passes
    // the view on to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llHistory = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'llHistory'", LinearLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.rvHistory = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'rvHistory'", RecyclerView.class);
    target.rvResult = Utils.findRequiredViewAsType(source, R.id.rv_result, "field 'rvResult'", RecyclerView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", SmartRefreshLayout.class);
    // iv_delete has a click handler but no field. The view is kept only so unbind can detach its
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_delete, "method 'onClick'");
    ivDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * target is nulled before anything else, so a second call hits the null check and throws.
   * Detaching the listeners drops their references to the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    SearchAssetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancle = null;
    target.llHistory = null;
    target.etSearch = null;
    target.rvHistory = null;
    target.rvResult = null;
    target.rl = null;

    tvCancleView.setOnClickListener(null);
    tvCancleView = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
  }
}
