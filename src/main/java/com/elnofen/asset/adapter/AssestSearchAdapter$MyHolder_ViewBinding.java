/*
 * Implements ButterKnife's Unbinder to bind the eight views of an AssestSearchAdapter.MyHolder by
 * id and later clear them. Each lookup uses findOptionalViewAsType, so an id that is absent from
 * the item layout leaves that field null instead of failing, which matches the holder's @Nullable
 * fields. unbind may run once; a second call throws IllegalStateException.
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

public class AssestSearchAdapter$MyHolder_ViewBinding implements Unbinder {
  private AssestSearchAdapter.MyHolder target;

  @UiThread
  public AssestSearchAdapter$MyHolder_ViewBinding(AssestSearchAdapter.MyHolder target,
      View source) {
    this.target = target;

    target.ivCover = Utils.findOptionalViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.ivCheck = Utils.findOptionalViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvNum = Utils.findOptionalViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvArea = Utils.findOptionalViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.tvType = Utils.findOptionalViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvDistance = Utils.findOptionalViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.llContent = Utils.findOptionalViewAsType(source, R.id.box, "field 'llContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AssestSearchAdapter.MyHolder target = this.target;
    // target doubles as the bound/unbound flag: nulling it before clearing the fields makes any
    // later unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCover = null;
    target.ivCheck = null;
    target.tvTitle = null;
    target.tvNum = null;
    target.tvArea = null;
    target.tvType = null;
    target.tvDistance = null;
    target.llContent = null;
  }
}
