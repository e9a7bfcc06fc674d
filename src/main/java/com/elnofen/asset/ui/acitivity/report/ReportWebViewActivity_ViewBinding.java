/*
 * Binds the WebView field of ReportWebViewActivity by id, after the parent binding has bound the
 * fields declared by DefaultTitleAndBackActivity.
 */
package com.elnofen.asset.ui.acitivity.report;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.elnofen.asset.R;
import com.elnofen.asset.base.DefaultTitleAndBackActivity_ViewBinding;

public class ReportWebViewActivity_ViewBinding extends DefaultTitleAndBackActivity_ViewBinding {
  private ReportWebViewActivity target;

  @UiThread
  public ReportWebViewActivity_ViewBinding(ReportWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportWebViewActivity_ViewBinding(ReportWebViewActivity target, View source) {
    super(target, source);

    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.web, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    ReportWebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This class's own field is cleared first, then the parent binding clears its fields; a second
    // unbind throws before anything is touched.
    target.webView = null;

    super.unbind();
  }
}
