/*
 * Connects the activity's fields to views in its layout and forwards changes on the three status
 * checkboxes to the activity's onCheckedChanged. The constructor looks up every view in the source
 * view and keeps the checkboxes in its own fields as well, so unbind can detach their listeners
 * after nulling the activity's fields; unbind finishes by calling the base unbind.
 */
package com.elnofen.asset.ui.acitivity.home;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.elnofen.asset.R;
import com.elnofen.asset.base.DefaultTitleAndBackActivity_ViewBinding;

public class AssetMapActivity_ViewBinding extends DefaultTitleAndBackActivity_ViewBinding {
    /**
     * Activity being bound; set to null by unbind, which marks the binding as cleared.
     */
    private AssetMapActivity target;

    /**
     * Kept separately so unbind can remove the listeners after the activity's own fields are
     * nulled.
     */
    private View cbRentedView;
    private View cbUnrentedView;
    private View cbRentView;

    @UiThread
    public AssetMapActivity_ViewBinding(AssetMapActivity target) {
        // Binds against the window's decor view, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AssetMapActivity_ViewBinding(final AssetMapActivity target, View source) {
        // The base binding binds the parent class's views before this class binds its own.
        super(target, source);
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type; the quoted text
        // names the field in that error.
        target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.rg = Utils.findRequiredViewAsType(source, R.id.rg_title, "field 'rg'", RadioGroup.class);
        target.rbNum = Utils.findRequiredViewAsType(source, R.id.rb_num, "field 'rbNum'", RadioButton.class);
        target.rbPrice = Utils.findRequiredViewAsType(source, R.id.rb_price, "field 'rbPrice'", RadioButton.class);
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        target.ivState = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'ivState'", ImageView.class);
        View view;
        // Each checkbox is found, cast and given a listener that forwards to the single
        // target.onCheckedChanged, so all three share one handler.
        view = Utils.findRequiredView(source, R.id.cb_rented, "field 'cbRented' and method 'onCheckedChanged'");
        target.cbRented = Utils.castView(view, R.id.cb_rented, "field 'cbRented'", CheckBox.class);
        cbRentedView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.onCheckedChanged(p0, p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.cb_unrented, "field 'cbUnrented' and method 'onCheckedChanged'");
        target.cbUnrented = Utils.castView(view, R.id.cb_unrented, "field 'cbUnrented'", CheckBox.class);
        cbUnrentedView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.onCheckedChanged(p0, p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.cb_rent, "field 'cbRent' and method 'onCheckedChanged'");
        target.cbRent = Utils.castView(view, R.id.cb_rent, "field 'cbRent'", CheckBox.class);
        cbRentView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.onCheckedChanged(p0, p1);
            }
        });
    }

    @Override
    public void unbind() {
        AssetMapActivity target = this.target;
        // A second unbind call throws here instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mapView = null;
        target.rv = null;
        target.rg = null;
        target.rbNum = null;
        target.rbPrice = null;
        target.llBottom = null;
        target.ivState = null;
        target.cbRented = null;
        target.cbUnrented = null;
        target.cbRent = null;

        ((CompoundButton) cbRentedView).setOnCheckedChangeListener(null);
        cbRentedView = null;
        ((CompoundButton) cbUnrentedView).setOnCheckedChangeListener(null);
        cbUnrentedView = null;
        ((CompoundButton) cbRentView).setOnCheckedChangeListener(null);
        cbRentView = null;

        super.unbind();
    }
}
