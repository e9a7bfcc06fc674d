/*
 * Puts the WebView found by id web under a given root into the activity's webView field, and
 * clears that field on unbind. Unbind may run only once per binding.
 */
package com.elnofen.asset.ui.acitivity.mine;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.elnofen.asset.R;
import com.elnofen.asset.base.DefaultTitleAndBackActivity_ViewBinding;

public class PrivatyActivity_ViewBinding extends DefaultTitleAndBackActivity_ViewBinding {
  private PrivatyActivity target;

  @UiThread
  public PrivatyActivity_ViewBinding(PrivatyActivity target) {
    // With no root given, the window's decor view is searched, so the activity's layout must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrivatyActivity_ViewBinding(PrivatyActivity target, View source) {
    super(target, source);

    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.web, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    PrivatyActivity target = this.target;
    // A cleared target marks an earlier unbind, so a second call throws instead of failing
    // quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;

    super.unbind();
  }
}
