/*
 * Connects AssetInspectActivity's annotated fields and click handler to the views of its layout.
 * The constructor looks up each required view under the given root, casts it to the field's type
 * and stores it on the activity. The four clickable views also get a debouncing listener that
 * forwards to the activity's onClick, and they are kept in fields of their own. unbind reverses
 * this: it nulls the activity's fields, detaches and forgets the click listeners, then lets the
 * superclass unbind its part.
 */
package com.elnofen.asset.ui.acitivity.home.inspect;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnofen.asset.R;
import com.elnofen.asset.base.DefaultTitleAndBackActivity_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class AssetInspectActivity_ViewBinding extends DefaultTitleAndBackActivity_ViewBinding {
  /**
   * Set by the constructor and cleared by unbind, which uses the null to detect a second call.
   */
  private AssetInspectActivity target;

  /**
   * Kept only so unbind can remove their click listeners.
   */
  private View spectedView;
  private View roadLineView;
  private View spectView;
  private View deleteView;

  @UiThread
  public AssetInspectActivity_ViewBinding(AssetInspectActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AssetInspectActivity_ViewBinding(final AssetInspectActivity target, View source) {
    // The superclass binds its own views from the same root first.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is absent or the view has another
    // type.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_spected, "field 'tvSpected' and method 'onClick'");
    target.tvSpected = Utils.castView(view, R.id.tv_spected, "field 'tvSpected'", TextView.class);
    spectedView = view;
    // The debouncing listener drops a repeated click while one is still being dispatched, then
    // calls the shared onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", SmartRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.cbNum = Utils.findRequiredViewAsType(source, R.id.cb_num, "field 'cbNum'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_roadline, "field 'tvRoadLine' and method 'onClick'");
    target.tvRoadLine = Utils.castView(view, R.id.tv_roadline, "field 'tvRoadLine'", TextView.class);
    roadLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_spect, "field 'tvSpect' and method 'onClick'");
    target.tvSpect = Utils.castView(view, R.id.tv_spect, "field 'tvSpect'", TextView.class);
    spectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvUninspect = Utils.findRequiredViewAsType(source, R.id.tv_uninspect, "field 'tvUninspect'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onClick'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llWarn = Utils.findRequiredViewAsType(source, R.id.ll_warn, "field 'llWarn'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AssetInspectActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.tvSpected = null;
    target.rl = null;
    target.rv = null;
    target.cbNum = null;
    target.tvRoadLine = null;
    target.tvSpect = null;
    target.tvUninspect = null;
    target.ivDelete = null;
    target.llWarn = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // listeners that refer to the activity.
    spectedView.setOnClickListener(null);
    spectedView = null;
    roadLineView.setOnClickListener(null);
    roadLineView = null;
    spectView.setOnClickListener(null);
    spectView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;

    super.unbind();
  }
}
