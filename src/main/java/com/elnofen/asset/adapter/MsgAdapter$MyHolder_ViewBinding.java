/*
 * Connects the four view fields of MsgAdapter.MyHolder to views in an inflated row, and
 * disconnects them again through unbind. The constructor fills each field from the source view by
 * id. unbind clears the stored target before the fields, so a second call fails instead of
 * clearing again.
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

public class MsgAdapter$MyHolder_ViewBinding implements Unbinder {
  private MsgAdapter.MyHolder target;

  @UiThread
  public MsgAdapter$MyHolder_ViewBinding(MsgAdapter.MyHolder target, View source) {
    this.target = target;

    // findOptionalViewAsType leaves a field null when the id is absent from the row, rather than
    // throwing.
    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDate = Utils.findOptionalViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvContent = Utils.findOptionalViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.iv = Utils.findOptionalViewAsType(source, R.id.iv_point, "field 'iv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDate = null;
    target.tvContent = null;
    target.iv = null;
  }
}
