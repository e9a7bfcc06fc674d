/*
 * Binds ChoosePhotoActivity's grid, both bars and the confirm text to their layout views, and
 * sends confirm and close clicks to its onClick. The parent binding runs first with the same
 * source view. tv_sure is both a field and a click target, so a single lookup is cast to TextView
 * and also receives the listener. Clicks go through debouncing listeners. unbind clears this
 * class's fields and listeners before calling the parent's unbind.
 */
package com.elnofen.asset.ui.acitivity.publicpage;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnofen.asset.R;
import com.elnofen.asset.base.DefaultTitleAndBackActivity_ViewBinding;

public class ChoosePhotoActivity_ViewBinding extends DefaultTitleAndBackActivity_ViewBinding {
  private ChoosePhotoActivity target;

  /**
   * Held so unbind can remove the confirm text's listener.
   */
  private View view7f080333;

  /**
   * Held so unbind can remove the close button's listener.
   */
  private View view7f0800fb;

  @UiThread
  public ChoosePhotoActivity_ViewBinding(ChoosePhotoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoosePhotoActivity_ViewBinding(final ChoosePhotoActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.rlShow = Utils.findRequiredViewAsType(source, R.id.rl_show, "field 'rlShow'", RelativeLayout.class);
    target.rlCommit = Utils.findRequiredViewAsType(source, R.id.rl_commit, "field 'rlCommit'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onClick'");
    // Casting the view already found avoids a second lookup of the same id for the field.
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    view7f080333 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    view7f0800fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChoosePhotoActivity target = this.target;
    // A second unbind call throws here, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.rlShow = null;
    target.rlCommit = null;
    target.tvSure = null;

    view7f080333.setOnClickListener(null);
    view7f080333 = null;
    view7f0800fb.setOnClickListener(null);
    view7f0800fb = null;

    // The parent is unbound last, after this class has released its own views and listeners.
    super.unbind();
  }
}
