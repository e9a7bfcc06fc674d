/*
 * Butter Knife binding that finds AssetLocationMapActivity's views in the given root, assigns them
 * to its fields, and sends clicks on tv_next and iv_location to its onClick; unbind clears the
 * fields and listeners again.
 */
package com.elnofen.asset.ui.acitivity.home.assetedit;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.elnofen.asset.R;
import com.elnofen.asset.base.DefaultTitleAndBackActivity_ViewBinding;

public class AssetLocationMapActivity_ViewBinding extends DefaultTitleAndBackActivity_ViewBinding {
  private AssetLocationMapActivity target;

  private View tvNextView;

  private View ivLocationView;

  @UiThread
  public AssetLocationMapActivity_ViewBinding(AssetLocationMapActivity target) {
    // With no root given, the activity's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AssetLocationMapActivity_ViewBinding(final AssetLocationMapActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // Each required lookup fails with an exception naming the field if the view is missing from
    // the layout.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    // The view is kept so unbind can remove its click listener later.
    tvNextView = view;
    // The debouncing listener passes the click to onClick, which then tells the two buttons apart
    // by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivCenter2 = Utils.findRequiredViewAsType(source, R.id.iv_center2, "field 'ivCenter2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_location, "field 'ivLocation' and method 'onClick'");
    target.ivLocation = Utils.castView(view, R.id.iv_location, "field 'ivLocation'", ImageView.class);
    ivLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AssetLocationMapActivity target = this.target;
    // A second unbind throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.tvName = null;
    target.tvAddress = null;
    target.tvNext = null;
    target.ivCenter2 = null;
    target.ivLocation = null;

    tvNextView.setOnClickListener(null);
    tvNextView = null;
    ivLocationView.setOnClickListener(null);
    ivLocationView = null;

    // The parent binding's unbind runs last, after this class has cleared its own fields.
    super.unbind();
  }
}
