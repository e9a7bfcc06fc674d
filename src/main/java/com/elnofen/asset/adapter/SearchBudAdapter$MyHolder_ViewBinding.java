/*
 * Connects the name, status, number and address fields of SearchBudAdapter.MyHolder to views in a
 * row; the number field is looked up under tv_num. A missing id leaves its field null. unbind
 * forgets the target before nulling the fields, so a second call throws IllegalStateException
 * rather than repeating the work.
 */
package com.elnofen.asset.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnofen.asset.R;

public class SearchBudAdapter$MyHolder_ViewBinding implements Unbinder {
  private SearchBudAdapter.MyHolder target;

  @UiThread
  public SearchBudAdapter$MyHolder_ViewBinding(SearchBudAdapter.MyHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findOptionalViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvStatus = Utils.findOptionalViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvNo = Utils.findOptionalViewAsType(source, R.id.tv_num, "field 'tvNo'", TextView.class);
    target.tvAddress = Utils.findOptionalViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchBudAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvStatus = null;
    target.tvNo = null;
    target.tvAddress = null;
  }
}
