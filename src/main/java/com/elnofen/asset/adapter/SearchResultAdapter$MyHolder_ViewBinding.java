/*
 * Attaches the address and number text views of a search result row to a
 * SearchResultAdapter.MyHolder, and detaches them again on unbind. The constructor fills the
 * holder's fields from the row view, and unbind clears them.
 */
package com.elnofen.asset.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnofen.asset.R;

public class SearchResultAdapter$MyHolder_ViewBinding implements Unbinder {
  private SearchResultAdapter.MyHolder target;

  @UiThread
  public SearchResultAdapter$MyHolder_ViewBinding(SearchResultAdapter.MyHolder target, View source) {
    this.target = target;

    // findOptionalViewAsType leaves the field null instead of throwing when the row has no view
    // with this id.
    target.tvAddress = Utils.findOptionalViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvNo = Utils.findOptionalViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultAdapter.MyHolder target = this.target;
    // A second unbind call arrives here with target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAddress = null;
    target.tvNo = null;
  }
}
