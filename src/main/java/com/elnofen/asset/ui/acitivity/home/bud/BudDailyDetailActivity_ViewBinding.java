/*
 * Looks up each field of BudDailyDetailActivity by view id, casts it to the field's type and
 * assigns it; unbind sets them all back to null. No listeners are attached, so binding only fills
 * fields.
 */
package com.elnofen.asset.ui.acitivity.home.bud;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.elnofen.asset.R;
import com.elnofen.asset.base.DefaultTitleAndBackActivity_ViewBinding;

public class BudDailyDetailActivity_ViewBinding extends DefaultTitleAndBackActivity_ViewBinding {
  private BudDailyDetailActivity target;

  @UiThread
  public BudDailyDetailActivity_ViewBinding(BudDailyDetailActivity target) {
    // With only the activity given, views are looked up from its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BudDailyDetailActivity_ViewBinding(BudDailyDetailActivity target, View source) {
    // The parent binding is set up first, before this class fills its own fields.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType names the field in its error text, so a layout without one of these
    // ids fails at bind time instead of leaving a null field.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvCheck = Utils.findRequiredViewAsType(source, R.id.tv_check, "field 'tvCheck'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvVideo = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'tvVideo'", TextView.class);
    target.tvPhoto = Utils.findRequiredViewAsType(source, R.id.tv_photo, "field 'tvPhoto'", TextView.class);
    target.rvVideo = Utils.findRequiredViewAsType(source, R.id.rv_video, "field 'rvVideo'", RecyclerView.class);
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
    target.llPhoto = Utils.findRequiredViewAsType(source, R.id.ll_photo, "field 'llPhoto'", LinearLayout.class);
    target.llvideo = Utils.findRequiredViewAsType(source, R.id.ll_video, "field 'llvideo'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BudDailyDetailActivity target = this.target;
    // A second unbind throws instead of quietly running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvDate = null;
    target.tvStatus = null;
    target.tvCheck = null;
    target.tvContent = null;
    target.tvVideo = null;
    target.tvPhoto = null;
    target.rvVideo = null;
    target.rvPhoto = null;
    target.llPhoto = null;
    target.llvideo = null;

    // The parent binding is released last, after this class has cleared its own fields.
    super.unbind();
  }
}
