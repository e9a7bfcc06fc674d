/*
 * Connects an AssetLocationMapActivity to its layout. The constructor looks up each required view
 * under the source root, stores it in the matching activity field, and attaches debounced click
 * listeners that forward to the activity's onClick for tv_next, iv_location and iv_back. The three
 * clickable views are also held here so that unbind can detach their listeners. unbind nulls every
 * field and listener and works once; a second call throws IllegalStateException.
 */
package com.elnofen.asset.ui.acitivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.elnofen.asset.R;

public class AssetLocationMapActivity_ViewBinding implements Unbinder {
  private AssetLocationMapActivity target;

  private View view7f080262;

  private View view7f0800e7;

  private View view7f0800fb;

  public AssetLocationMapActivity_ViewBinding(AssetLocationMapActivity target) {
    // The one-argument form takes the window's decor view as the root, so the activity's content
    // view must already be set or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public AssetLocationMapActivity_ViewBinding(final AssetLocationMapActivity target, View source) {
    this.target = target;

    View view;
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // tv_next is looked up once and then cast, because the same View fills the field and receives
    // the listener.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    // Kept so unbind can remove this listener after the activity's field has been nulled.
    view7f080262 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivCenter = Utils.findRequiredViewAsType(source, R.id.iv_center, "field 'ivCenter'", ImageView.class);
    target.ivCenter2 = Utils.findRequiredViewAsType(source, R.id.iv_center2, "field 'ivCenter2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_location, "field 'ivLocation' and method 'onClick'");
    target.ivLocation = Utils.castView(view, R.id.iv_location, "field 'ivLocation'", ImageView.class);
    view7f0800fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_back only gets a listener; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view7f0800e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The activity is copied to a local before the field is cleared, so the resets below still
    // reach it while a repeat call finds null.
    AssetLocationMapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.tvName = null;
    target.tvAddress = null;
    target.tvNext = null;
    target.tvTitle = null;
    target.ivCenter = null;
    target.ivCenter2 = null;
    target.ivLocation = null;

    view7f080262.setOnClickListener(null);
    view7f080262 = null;
    view7f0800fb.setOnClickListener(null);
    view7f0800fb = null;
    view7f0800e7.setOnClickListener(null);
    view7f0800e7 = null;
  }
}
