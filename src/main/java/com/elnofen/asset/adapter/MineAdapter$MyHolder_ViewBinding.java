/*
 * Fills MineAdapter.MyHolder's two ImageViews and one TextView from a collection-folder row, and
 * clears them in unbind. The field names do not match the ids: ivIcon comes from iv_dir, ivNext
 * from iv_check and tvName from tv_lab. Each lookup is optional and yields null when its id is
 * missing.
 */
package com.elnofen.asset.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnofen.asset.R;

public class MineAdapter$MyHolder_ViewBinding implements Unbinder {
  private MineAdapter.MyHolder target;

  @UiThread
  public MineAdapter$MyHolder_ViewBinding(MineAdapter.MyHolder target, View source) {
    this.target = target;

    target.ivIcon = Utils.findOptionalViewAsType(source, R.id.iv_dir, "field 'ivIcon'", ImageView.class);
    target.ivNext = Utils.findOptionalViewAsType(source, R.id.iv_check, "field 'ivNext'", ImageView.class);
    target.tvName = Utils.findOptionalViewAsType(source, R.id.tv_lab, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineAdapter.MyHolder target = this.target;
    // target is already null after a first unbind, so a second call throws IllegalStateException
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.ivNext = null;
    target.tvName = null;
  }
}
