/*
 * Finds three optional TextViews by id inside a row view and stores them on a
 * RentApprovalAdapter.MyHolder, then clears them again on unbind. The constructor does all the
 * binding at once. unbind may run only once: it nulls target first, so a second call finds null
 * and throws IllegalStateException.
 */
package com.elnofen.asset.adapter.approval;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnofen.asset.R;

public class RentApprovalAdapter$MyHolder_ViewBinding implements Unbinder {
  private RentApprovalAdapter.MyHolder target;

  @UiThread
  public RentApprovalAdapter$MyHolder_ViewBinding(RentApprovalAdapter.MyHolder target,
      View source) {
    this.target = target;

    // findOptionalViewAsType leaves the field null when the id is missing from the layout instead
    // of failing, which matches the @Nullable fields on the holder.
    target.tvStart = Utils.findOptionalViewAsType(source, R.id.tv_start_time, "field 'tvStart'", TextView.class);
    target.tvCycle = Utils.findOptionalViewAsType(source, R.id.tv_cycle, "field 'tvCycle'", TextView.class);
    target.tvRentMoney = Utils.findOptionalViewAsType(source, R.id.tv_rent_money, "field 'tvRentMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RentApprovalAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStart = null;
    target.tvCycle = null;
    target.tvRentMoney = null;
  }
}
