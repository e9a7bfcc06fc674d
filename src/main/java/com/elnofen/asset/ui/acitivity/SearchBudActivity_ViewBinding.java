/*
 * Connects SearchBudActivity's fields to the views in its layout and forwards taps on the cancel
 * text and the delete icon to the activity's onClick. Everything is bound in the constructor.
 * unbind reverses it by nulling the fields and removing both listeners, and it throws if it is
 * called again.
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

public class SearchBudActivity_ViewBinding implements Unbinder {
  private SearchBudActivity target;

  private View tvCancleView;
  private View ivDeleteView;

  /**
   * Looks views up under the window's decor view, which requires the activity's content view to be
   * set first.
   */
  @UiThread
  public SearchBudActivity_ViewBinding(SearchBudActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchBudActivity_ViewBinding(final SearchBudActivity target, View source) {
    this.target = target;

    View view;
    // Throws when the layout lacks the id. The description string identifies the field and method
    // in the message.
    view = Utils.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle' and method 'onClick'");
    target.tvCancle = Utils.castView(view, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    tvCancleView = view;
    // The debouncing listener ignores a click that follows another too closely. onClick tells the
    // two views apart by id.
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
    // Only a click target, with no matching field. The reference is kept so unbind can clear its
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
   * Nulls target first, so a repeated call fails the check. Clearing the listeners removes their
   * hold on the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    SearchBudActivity target = this.target;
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
