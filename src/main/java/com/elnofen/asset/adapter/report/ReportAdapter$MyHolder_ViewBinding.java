/*
 * Finds the views of one report row by id and stores them on a ReportAdapter.MyHolder: four
 * TextViews (date, title, tips, more) and a nested RecyclerView. unbind nulls the same five fields
 * after clearing target. This makes a second unbind call throw IllegalStateException.
 */
package com.elnofen.asset.adapter.report;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnofen.asset.R;

public class ReportAdapter$MyHolder_ViewBinding implements Unbinder {
  private ReportAdapter.MyHolder target;

  @UiThread
  public ReportAdapter$MyHolder_ViewBinding(ReportAdapter.MyHolder target, View source) {
    this.target = target;

    target.tvDate = Utils.findOptionalViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTips = Utils.findOptionalViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.tvMore = Utils.findOptionalViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    // The nested list is looked up optionally like the text views, so the field stays null if the
    // layout has no rv id.
    target.rv = Utils.findOptionalViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.tvTitle = null;
    target.tvTips = null;
    target.tvMore = null;
    target.rv = null;
  }
}
