/*
 * Binds LocationAssetActivity's list, name and address views and its sure button, on top of the
 * bindings made by DefaultTitleAndBackActivity_ViewBinding. The constructor lets the superclass
 * bind first, then fills this class's fields. unbind clears those fields and detaches the click
 * listener before handing over to the superclass.
 */
package com.elnofen.asset.ui.acitivity.home.assetedit;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnofen.asset.R;
import com.elnofen.asset.base.DefaultTitleAndBackActivity_ViewBinding;

public class LocationAssetActivity_ViewBinding extends DefaultTitleAndBackActivity_ViewBinding {
    private LocationAssetActivity target;

    private View viewTvSure;

    @UiThread
    public LocationAssetActivity_ViewBinding(LocationAssetActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LocationAssetActivity_ViewBinding(final LocationAssetActivity target, View source) {
        // The superclass binds its own views first, so they are in place before this class's
        // fields are filled.
        super(target, source);

        this.target = target;

        View view;
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        // A debounced listener sends sure-button clicks to onClick, which filters on the view id.
        view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onClick'");
        viewTvSure = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LocationAssetActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind throw instead of running twice.
        this.target = null;

        target.rv = null;
        target.tvName = null;
        target.tvAddress = null;

        viewTvSure.setOnClickListener(null);
        viewTvSure = null;

        // Called last, so the superclass releases its views only after this class's views are
        // cleared.
        super.unbind();
    }
}
