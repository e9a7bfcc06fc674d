/*
 * Binds MyCollectionActivity's rv, iv and tv fields to required views found by id, after the
 * parent binding runs. It also sends clicks on the iv_add view to the activity's onClick. unbind
 * nulls the fields, removes that click listener and drops the held view before delegating to the
 * parent. The one-argument constructor uses the window's decor view as the source.
 */
package com.elnofen.asset.ui.acitivity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnofen.asset.R;
import com.elnofen.asset.base.DefaultTitleAndBackActivity_ViewBinding;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class MyCollectionActivity_ViewBinding extends DefaultTitleAndBackActivity_ViewBinding {
  private MyCollectionActivity target;

  /**
   * Held only so unbind can remove the click listener it installed.
   */
  private View view7f0800f1;

  @UiThread
  public MyCollectionActivity_ViewBinding(MyCollectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCollectionActivity_ViewBinding(final MyCollectionActivity target, View source) {
    super(target, source);

    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", SwipeRecyclerView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    View view;
    // The quoted text names the bound method in the failure raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.iv_add, "method 'onClick'");
    view7f0800f1 = view;
    // A DebouncingOnClickListener is used, so a rapid second tap is dropped before it reaches
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyCollectionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.iv = null;
    target.tv = null;

    // Removing the listener drops its reference to target, so the view no longer calls into the
    // unbound activity.
    view7f0800f1.setOnClickListener(null);
    view7f0800f1 = null;

    super.unbind();
  }
}
