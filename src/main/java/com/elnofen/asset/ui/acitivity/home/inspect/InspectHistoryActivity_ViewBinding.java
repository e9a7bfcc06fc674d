/*
 * Binds the inspection history activity's views into its fields by id and clears them again on
 * unbind. Each lookup uses Utils.findRequiredViewAsType, which fails at bind time if the view is
 * missing or of another type, and names the field in its message.
 */
package com.elnofen.asset.ui.acitivity.home.inspect;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.elnofen.asset.R;
import com.elnofen.asset.base.DefaultTitleAndBackActivity_ViewBinding;

public class InspectHistoryActivity_ViewBinding extends DefaultTitleAndBackActivity_ViewBinding {
  private InspectHistoryActivity target;

  @UiThread
  public InspectHistoryActivity_ViewBinding(InspectHistoryActivity target) {
    // When no view is given, the activity window's decor view is the root that is searched for the
    // ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InspectHistoryActivity_ViewBinding(InspectHistoryActivity target, View source) {
    super(target, source);

    // Kept so unbind can null the same activity's fields; it also records whether unbind has
    // already run.
    this.target = target;

    target.rg = Utils.findRequiredViewAsType(source, R.id.rg_title, "field 'rg'", RadioGroup.class);
    target.rbDay = Utils.findRequiredViewAsType(source, R.id.rb_day, "field 'rbDay'", RadioButton.class);
    target.rbWeek = Utils.findRequiredViewAsType(source, R.id.rb_week, "field 'rbWeek'", RadioButton.class);
    target.rbMonth = Utils.findRequiredViewAsType(source, R.id.rb_month, "field 'rbMonth'", RadioButton.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
  }

  @Override
  public void unbind() {
    InspectHistoryActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rg = null;
    target.rbDay = null;
    target.rbWeek = null;
    target.rbMonth = null;
    target.llBottom = null;
    target.rv = null;
    target.mapView = null;

    // The base binding clears its own fields after these.
    super.unbind();
  }
}
