/*
 * Binds the single RecyclerView of the inspection asset list screen after the base title and back
 * binding, and releases it in unbind, which throws if called twice.
 */
package com.elnofen.asset.ui.acitivity.home.inspect;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.elnofen.asset.R;
import com.elnofen.asset.base.DefaultTitleAndBackActivity_ViewBinding;

public class InspectAssetListActivity_ViewBinding extends DefaultTitleAndBackActivity_ViewBinding {
  private InspectAssetListActivity target;

  @UiThread
  public InspectAssetListActivity_ViewBinding(InspectAssetListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InspectAssetListActivity_ViewBinding(InspectAssetListActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws naming 'rv' if the layout lacks that id or the view is not a RecyclerView.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    InspectAssetListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as used, so a second unbind hits the exception
    // above.
    this.target = null;

    target.rv = null;

    super.unbind();
  }
}
