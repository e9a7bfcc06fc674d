/*
 * Binds AssetInspectMapActivity's fields and click handler to the views of its layout. Seven views
 * are looked up and stored in fields; tv_inspect is also clickable, while iv_location and
 * iv_navigation get only a click listener and no field. Every click passes through a debouncing
 * listener to the activity's onClick. unbind nulls the fields, removes those listeners, then calls
 * the superclass.
 */
package com.elnofen.asset.ui.acitivity.home.inspect;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.elnofen.asset.R;
import com.elnofen.asset.base.DefaultTitleAndBackActivity_ViewBinding;

public class AssetInspectMapActivity_ViewBinding extends DefaultTitleAndBackActivity_ViewBinding {
  private AssetInspectMapActivity target;

  private View inspectView;
  private View locationView;
  private View navigationView;

  @UiThread
  public AssetInspectMapActivity_ViewBinding(AssetInspectMapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AssetInspectMapActivity_ViewBinding(final AssetInspectMapActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has another type.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.ivState = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'ivState'", ImageView.class);
    // The field rl is bound to the view rl_head, typed as RelativeLayout.
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rl'", RelativeLayout.class);
    target.llWarn = Utils.findRequiredViewAsType(source, R.id.ll_warn, "field 'llWarn'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_inspect, "field 'tvInspect' and method 'onClick'");
    target.tvInspect = Utils.castView(view, R.id.tv_inspect, "field 'tvInspect'", TextView.class);
    inspectView = view;
    // Repeated clicks are debounced before reaching the activity's onClick, which handles all
    // three clickable views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Looked up only for its click, so the error text names just the method.
    view = Utils.findRequiredView(source, R.id.iv_location, "method 'onClick'");
    locationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_navigation, "method 'onClick'");
    navigationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AssetInspectMapActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.mapView = null;
    target.llBottom = null;
    target.ivState = null;
    target.rl = null;
    target.llWarn = null;
    target.tvInspect = null;

    // Listeners are detached before the references are dropped, so the views no longer refer back
    // to the activity.
    inspectView.setOnClickListener(null);
    inspectView = null;
    locationView.setOnClickListener(null);
    locationView = null;
    navigationView.setOnClickListener(null);
    navigationView = null;

    super.unbind();
  }
}
