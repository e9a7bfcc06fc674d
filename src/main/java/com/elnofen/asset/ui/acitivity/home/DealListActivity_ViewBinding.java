/*
 * Looks up the RecyclerView and SmartRefreshLayout for DealListActivity in its view tree and
 * stores them in its rv and rl fields, after the base binding handles the shared title views.
 * unbind nulls them again and throws if it is called a second time.
 */
package com.elnofen.asset.ui.acitivity.home;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.elnofen.asset.R;
import com.elnofen.asset.base.DefaultTitleAndBackActivity_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class DealListActivity_ViewBinding extends DefaultTitleAndBackActivity_ViewBinding {
  private DealListActivity target;

  @UiThread
  public DealListActivity_ViewBinding(DealListActivity target) {
    // With no view given, the window's decor view is searched, which covers the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DealListActivity_ViewBinding(DealListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    DealListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.rl = null;

    super.unbind();
  }
}
