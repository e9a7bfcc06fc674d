/*
 * Finds the fragment's RecyclerView in the root view the caller passes and clears it on unbind.
 * There is no window-based constructor, so the caller always supplies the view to search.
 */
package com.elnofen.asset.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnofen.asset.R;

public class AssetMsgFragment_ViewBinding implements Unbinder {
  private AssetMsgFragment target;

  @UiThread
  public AssetMsgFragment_ViewBinding(AssetMsgFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AssetMsgFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of nulling the field twice.
    this.target = null;

    target.rv = null;
  }
}
