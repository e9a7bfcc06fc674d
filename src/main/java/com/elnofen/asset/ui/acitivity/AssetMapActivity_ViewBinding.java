/*
 * Connects an AssetMapActivity to its layout. The constructor finds each required view under the
 * source root and assigns it to the matching activity field. It also attaches a debounced listener
 * to iv_back that forwards clicks to the activity's onClick. unbind nulls those fields and removes
 * the listener, and it can run once only.
 */
package com.elnofen.asset.ui.acitivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.elnofen.asset.R;

public class AssetMapActivity_ViewBinding implements Unbinder {
  private AssetMapActivity target;

  private View view7f0800e7;

  public AssetMapActivity_ViewBinding(AssetMapActivity target) {
    // The decor view is used as the root, so the activity's content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public AssetMapActivity_ViewBinding(final AssetMapActivity target, View source) {
    this.target = target;

    View view;
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg_title, "field 'rg'", RadioGroup.class);
    target.rbNum = Utils.findRequiredViewAsType(source, R.id.rb_num, "field 'rbNum'", RadioButton.class);
    target.rbPrice = Utils.findRequiredViewAsType(source, R.id.rb_price, "field 'rbPrice'", RadioButton.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.ivState = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'ivState'", ImageView.class);
    // iv_back has no field in the activity. It is kept only here so unbind can remove its
    // listener.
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
    AssetMapActivity target = this.target;
    // A second unbind finds the target already nulled and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.rv = null;
    target.rg = null;
    target.rbNum = null;
    target.rbPrice = null;
    target.llBottom = null;
    target.ivState = null;

    view7f0800e7.setOnClickListener(null);
    view7f0800e7 = null;
  }
}
