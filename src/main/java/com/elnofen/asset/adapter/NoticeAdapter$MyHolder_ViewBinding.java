/*
 * Connects the title, date and content fields of NoticeAdapter.MyHolder to views found by id in a
 * row, leaving null any field whose id is absent. unbind clears the held target before the fields,
 * so calling it twice throws IllegalStateException instead of clearing again.
 */
package com.elnofen.asset.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnofen.asset.R;

public class NoticeAdapter$MyHolder_ViewBinding implements Unbinder {
  private NoticeAdapter.MyHolder target;

  @UiThread
  public NoticeAdapter$MyHolder_ViewBinding(NoticeAdapter.MyHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDate = Utils.findOptionalViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvContent = Utils.findOptionalViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDate = null;
    target.tvContent = null;
  }
}
