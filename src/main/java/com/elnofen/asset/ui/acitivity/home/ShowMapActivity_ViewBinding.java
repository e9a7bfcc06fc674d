/*
 * Links the map activity's map view and two labels to views found by id, and sends clicks on the
 * back and navigation icons to its onClick method. The two clickable views are kept so unbind can
 * detach their listeners and clear every field it set.
 */
package com.elnofen.asset.ui.acitivity.home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.elnofen.asset.R;

public class ShowMapActivity_ViewBinding implements Unbinder {
  private ShowMapActivity target;

  private View view7f0800f2;

  private View view7f08010a;

  @UiThread
  public ShowMapActivity_ViewBinding(ShowMapActivity target) {
    // With no explicit root, the window's decor view is searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowMapActivity_ViewBinding(final ShowMapActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails when the id is missing from the layout or the view is not of the
    // requested type.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view7f0800f2 = view;
    // Both icons call the same onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_navigation, "method 'onClick'");
    view7f08010a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowMapActivity target = this.target;
    // A second unbind throws, because the first call clears `target`.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.tvName = null;
    target.tvAddress = null;

    // Detaching the listeners drops the references the anonymous classes hold to the activity.
    view7f0800f2.setOnClickListener(null);
    view7f0800f2 = null;
    view7f08010a.setOnClickListener(null);
    view7f08010a = null;
  }
}
