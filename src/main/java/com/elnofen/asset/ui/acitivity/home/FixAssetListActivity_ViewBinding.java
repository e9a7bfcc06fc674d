/*
 * Links the list activity's `rl` and `rv` fields to views looked up by id, on top of the base
 * binding, and clears them again on unbind.
 */
package com.elnofen.asset.ui.acitivity.home;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.elnofen.asset.R;
import com.elnofen.asset.base.DefaultTitleAndBackActivity_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FixAssetListActivity_ViewBinding extends DefaultTitleAndBackActivity_ViewBinding {
  private FixAssetListActivity target;

  @UiThread
  public FixAssetListActivity_ViewBinding(FixAssetListActivity target) {
    // With no explicit root, the activity's window decor view is searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FixAssetListActivity_ViewBinding(FixAssetListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", SmartRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FixAssetListActivity target = this.target;
    // A second unbind throws, because the first call clears `target`.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding the views after unbinding.
    target.rl = null;
    target.rv = null;

    // The base binding is released after this class's own fields.
    super.unbind();
  }
}
