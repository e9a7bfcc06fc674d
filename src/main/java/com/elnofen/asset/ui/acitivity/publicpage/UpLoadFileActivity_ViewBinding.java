/*
 * Builds on the parent binding. The parent constructor binds the shared title and back views
 * first, then this class finds the grid and wires the confirm button to the activity's onClick.
 * unbind clears this class's field and listener before handing over to the parent's unbind, and a
 * second call throws.
 */
package com.elnofen.asset.ui.acitivity.publicpage;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnofen.asset.R;
import com.elnofen.asset.base.DefaultTitleAndBackActivity_ViewBinding;

/**
 * Binds the image grid and the upload button on top of the parent's title and back views.
 */
public class UpLoadFileActivity_ViewBinding extends DefaultTitleAndBackActivity_ViewBinding {
  private UpLoadFileActivity target;

  private View tvSureView;

  @UiThread
  public UpLoadFileActivity_ViewBinding(UpLoadFileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpLoadFileActivity_ViewBinding(final UpLoadFileActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onClick'");
    // Kept only so unbind can detach the listener.
    tvSureView = view;
    // The debouncing listener drops a tap that arrives before the previous one has been handled,
    // so one quick double press starts one upload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UpLoadFileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;

    tvSureView.setOnClickListener(null);
    tvSureView = null;

    super.unbind();
  }
}
