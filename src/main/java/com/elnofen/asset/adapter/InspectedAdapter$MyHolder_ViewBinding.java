/*
 * Fills InspectedAdapter.MyHolder with the eleven views of an inspected-asset row and clears them
 * again in unbind. Each typed lookup is optional and returns null when its id is absent instead of
 * throwing. That leaves the holder's own code to depend on the layout providing every id.
 */
package com.elnofen.asset.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnofen.asset.R;

public class InspectedAdapter$MyHolder_ViewBinding implements Unbinder {
  private InspectedAdapter.MyHolder target;

  @UiThread
  public InspectedAdapter$MyHolder_ViewBinding(InspectedAdapter.MyHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvNum = Utils.findOptionalViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tagError = Utils.findOptionalViewAsType(source, R.id.tag_error, "field 'tagError'", TextView.class);
    target.tagBud = Utils.findOptionalViewAsType(source, R.id.tag_bud, "field 'tagBud'", TextView.class);
    target.tagNormal = Utils.findOptionalViewAsType(source, R.id.tag_normal, "field 'tagNormal'", TextView.class);
    target.tvError = Utils.findOptionalViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
    target.tvRemark = Utils.findOptionalViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.tvBud = Utils.findOptionalViewAsType(source, R.id.tv_bud, "field 'tvBud'", TextView.class);
    target.ivCover = Utils.findOptionalViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    // line is a plain View, so it comes straight from findViewById with no cast. Like the other
    // lookups, it stays null when v_line is missing.
    target.line = source.findViewById(R.id.v_line);
    target.llBox = Utils.findOptionalViewAsType(source, R.id.ll_box, "field 'llBox'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InspectedAdapter.MyHolder target = this.target;
    // target is nulled just below, so a repeated unbind fails here with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each reference detaches the holder from the row's views.
    target.tvTitle = null;
    target.tvNum = null;
    target.tagError = null;
    target.tagBud = null;
    target.tagNormal = null;
    target.tvError = null;
    target.tvRemark = null;
    target.tvBud = null;
    target.ivCover = null;
    target.line = null;
    target.llBox = null;
  }
}
