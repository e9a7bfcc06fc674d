/*
 * Wires a CollectionListActivity to its layout. After the parent binding runs, it looks up four
 * required views by id and stores them in the activity's rv, rl, iv and tv fields. unbind nulls
 * those fields before handing off to the parent's unbind.
 */
package com.elnofen.asset.ui.acitivity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.elnofen.asset.R;
import com.elnofen.asset.base.DefaultTitleAndBackActivity_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class CollectionListActivity_ViewBinding extends DefaultTitleAndBackActivity_ViewBinding {
  private CollectionListActivity target;

  @UiThread
  public CollectionListActivity_ViewBinding(CollectionListActivity target) {
    // The window's decor view is the search root, so this constructor finds the views only after
    // the activity's content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectionListActivity_ViewBinding(CollectionListActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails instead of returning null when the id is missing or the view
    // has another type. The quoted text names the field in that failure message.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", SwipeRecyclerView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", SmartRefreshLayout.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
  }

  @Override
  public void unbind() {
    CollectionListActivity target = this.target;
    // The first call nulls target, so a second unbind on the same binding throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.rl = null;
    target.iv = null;
    target.tv = null;

    // The parent unbind runs last, after this class has released its own fields.
    super.unbind();
  }
}
