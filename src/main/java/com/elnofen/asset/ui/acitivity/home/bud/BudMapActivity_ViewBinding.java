/*
 * Connects BudMapActivity to its layout with Butter Knife. The constructor finds each bound view
 * by id under the given root, casts it and stores it in the activity's field. It also gives
 * iv_handler a debouncing click listener that calls the activity's onClick. unbind reverses this
 * by clearing the fields and the listener.
 */
package com.elnofen.asset.ui.acitivity.home.bud;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.elnofen.asset.R;
import com.elnofen.asset.base.DefaultTitleAndBackActivity_ViewBinding;
import com.elnofen.asset.view.MyRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class BudMapActivity_ViewBinding extends DefaultTitleAndBackActivity_ViewBinding {
  private BudMapActivity target;

  private View ivHandlerView;

  @UiThread
  public BudMapActivity_ViewBinding(BudMapActivity target) {
    // The one-argument form searches the whole window, using the decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BudMapActivity_ViewBinding(final BudMapActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", MyRecyclerView.class);
    target.rvTitle = Utils.findRequiredViewAsType(source, R.id.rv_title, "field 'rvTitle'", RecyclerView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", SmartRefreshLayout.class);
    View view;
    // Fails with an error naming the field and method if iv_handler is absent; the raw view is
    // kept so unbind can remove its listener.
    target.ivHandler = Utils.castView(view = Utils.findRequiredView(source, R.id.iv_handler, "field 'ivHandler' and method 'onClick'"), R.id.iv_handler, "field 'ivHandler'", ImageView.class);
    ivHandlerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BudMapActivity target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.rv = null;
    target.rvTitle = null;
    target.llBottom = null;
    target.rl = null;
    target.ivHandler = null;

    ivHandlerView.setOnClickListener(null);
    ivHandlerView = null;

    super.unbind();
  }
}
