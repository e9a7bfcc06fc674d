/*
 * Binds ChooseUnitActivity's rv and etSearch fields to the RecyclerView with id rv and the
 * EditText with id et_search, and nulls them on unbind. A missing view or a wrong type fails at
 * bind time, before init uses the fields. The one-argument constructor searches the window's decor
 * view.
 */
package com.elnofen.asset.ui.acitivity.login;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.elnofen.asset.R;
import com.elnofen.asset.base.DefaultTitleAndBackActivity_ViewBinding;

public class ChooseUnitActivity_ViewBinding extends DefaultTitleAndBackActivity_ViewBinding {
  private ChooseUnitActivity target;

  @UiThread
  public ChooseUnitActivity_ViewBinding(ChooseUnitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseUnitActivity_ViewBinding(ChooseUnitActivity target, View source) {
    super(target, source);

    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
  }

  @Override
  public void unbind() {
    ChooseUnitActivity target = this.target;
    // A second unbind throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.etSearch = null;

    super.unbind();
  }
}
