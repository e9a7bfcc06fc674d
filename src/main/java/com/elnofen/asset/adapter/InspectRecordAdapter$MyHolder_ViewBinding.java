/*
 * Wires the fifteen TextViews and one RecyclerView of an inspection-record row into
 * InspectRecordAdapter.MyHolder, and detaches them again in unbind. The constructor looks up each
 * view in the row by its resource id and stores it on the holder. Each lookup is optional, so a
 * missing id leaves that field null instead of throwing. The holder code that reads these fields
 * therefore relies on the row layout containing every id.
 */
package com.elnofen.asset.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnofen.asset.R;

public class InspectRecordAdapter$MyHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder being filled. unbind sets it to null so that a second unbind can be
   * detected.
   */
  private InspectRecordAdapter.MyHolder target;

  @UiThread
  public InspectRecordAdapter$MyHolder_ViewBinding(InspectRecordAdapter.MyHolder target,
      View source) {
    this.target = target;

    // findOptionalViewAsType casts the found view to the given class and returns null when the id
    // is absent. The quoted field description is used only to word the error if the cast fails.
    target.tvPerson = Utils.findOptionalViewAsType(source, R.id.tv_person, "field 'tvPerson'", TextView.class);
    target.tvPresonContent = Utils.findOptionalViewAsType(source, R.id.tv_person_content, "field 'tvPresonContent'", TextView.class);
    target.tvError = Utils.findOptionalViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
    target.tvErrorContent = Utils.findOptionalViewAsType(source, R.id.tv_error_content, "field 'tvErrorContent'", TextView.class);
    target.tvRemark = Utils.findOptionalViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.tvRemarkContent = Utils.findOptionalViewAsType(source, R.id.tv_remark_content, "field 'tvRemarkContent'", TextView.class);
    target.tvPic = Utils.findOptionalViewAsType(source, R.id.tv_pic, "field 'tvPic'", TextView.class);
    target.tvBud = Utils.findOptionalViewAsType(source, R.id.tv_bud, "field 'tvBud'", TextView.class);
    target.tvBudContent = Utils.findOptionalViewAsType(source, R.id.tv_bud_content, "field 'tvBudContent'", TextView.class);
    target.tvBudDetail = Utils.findOptionalViewAsType(source, R.id.tv_bud_detail, "field 'tvBudDetail'", TextView.class);
    target.tagError = Utils.findOptionalViewAsType(source, R.id.tag_error, "field 'tagError'", TextView.class);
    target.tagNormal = Utils.findOptionalViewAsType(source, R.id.tag_normal, "field 'tagNormal'", TextView.class);
    target.tagBud = Utils.findOptionalViewAsType(source, R.id.tag_bud, "field 'tagBud'", TextView.class);
    target.tvNull = Utils.findOptionalViewAsType(source, R.id.tv_null, "field 'tvNull'", TextView.class);
    target.tvDate = Utils.findOptionalViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.rv = Utils.findOptionalViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InspectRecordAdapter.MyHolder target = this.target;
    // target is cleared just below, so a repeated unbind fails here with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference stops the holder from keeping the row's views reachable after
    // unbinding.
    target.tvPerson = null;
    target.tvPresonContent = null;
    target.tvError = null;
    target.tvErrorContent = null;
    target.tvRemark = null;
    target.tvRemarkContent = null;
    target.tvPic = null;
    target.tvBud = null;
    target.tvBudContent = null;
    target.tvBudDetail = null;
    target.tagError = null;
    target.tagNormal = null;
    target.tagBud = null;
    target.tvNull = null;
    target.tvDate = null;
    target.rv = null;
  }
}
