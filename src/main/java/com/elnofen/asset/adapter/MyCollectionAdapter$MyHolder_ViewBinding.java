/*
 * Connects and disconnects the single label field of MyCollectionAdapter.MyHolder. The constructor
 * looks up tv_lab in the row and leaves the field null if it is absent. unbind clears the target
 * first and then the field, and throws if called a second time.
 */
package com.elnofen.asset.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnofen.asset.R;

public class MyCollectionAdapter$MyHolder_ViewBinding implements Unbinder {
  private MyCollectionAdapter.MyHolder target;

  @UiThread
  public MyCollectionAdapter$MyHolder_ViewBinding(MyCollectionAdapter.MyHolder target, View source) {
    this.target = target;

    target.tvDir = Utils.findOptionalViewAsType(source, R.id.tv_lab, "field 'tvDir'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectionAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDir = null;
  }
}
