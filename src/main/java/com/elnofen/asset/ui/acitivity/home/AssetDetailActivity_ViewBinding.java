/*
 * Binds AssetDetailActivity's view fields and its onClick method to the views of a layout. The
 * constructor finds each id under the source view and stores it, cast, into the target's field.
 * For five clickable ids it adds a listener that forwards to target.onClick. unbind reverses this:
 * it nulls the fields, detaches the listeners, and refuses to run twice.
 */
package com.elnofen.asset.ui.acitivity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.androidkun.xtablayout.XTabLayout;
import com.elnofen.asset.R;

public class AssetDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind. A null value means the bindings are already
     * gone.
     */
    private AssetDetailActivity target;

    /**
     * These views are kept only so unbind can remove their click listeners.
     */
    private View tvLocationView;
    private View ivBackView;
    private View tvCameraView;
    private View ivCollectionView;
    private View ivShareView;

    @UiThread
    public AssetDetailActivity_ViewBinding(AssetDetailActivity target) {
        // Uses the window's decor view as the search root. The layout must already be set, or the
        // required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AssetDetailActivity_ViewBinding(final AssetDetailActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws if the id is missing or has a different type. The quoted text
        // names the field in that error.
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_img_count, "field 'tvCount'", TextView.class);
        target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
        target.tvPlace = Utils.findRequiredViewAsType(source, R.id.tv_place, "field 'tvPlace'", TextView.class);
        // tv_location is both a field and a click target. It is found once, cast into the field,
        // and also given a listener.
        view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onClick'");
        target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
        tvLocationView = view;
        // The debouncing listener ignores a repeat click that arrives before the previous one has
        // finished, so a double tap does not start two screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ivTriangle = Utils.findRequiredViewAsType(source, R.id.triangle, "field 'ivTriangle'", ImageView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", XTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'viewPager'", ViewPager.class);
        target.vp_img = Utils.findRequiredViewAsType(source, R.id.vp_image, "field 'vp_img'", ViewPager.class);
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        target.llCount = Utils.findRequiredViewAsType(source, R.id.ll_count, "field 'llCount'", LinearLayout.class);
        target.llDistance = Utils.findRequiredViewAsType(source, R.id.ll_distance, "field 'llDistance'", LinearLayout.class);
        target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
        // The remaining ids are click targets only. They are stored here, but not in the activity.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_camera, "method 'onClick'");
        tvCameraView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_collection, "method 'onClick'");
        ivCollectionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_share, "method 'onClick'");
        ivShareView = view;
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
        AssetDetailActivity target = this.target;
        // A second call throws, because target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCount = null;
        target.tvDistance = null;
        target.tvAddress = null;
        target.tvNo = null;
        target.tvPlace = null;
        target.tvLocation = null;
        target.ivTriangle = null;
        target.tabLayout = null;
        target.viewPager = null;
        target.vp_img = null;
        target.llBottom = null;
        target.llCount = null;
        target.llDistance = null;
        target.mapView = null;

        // Removing the listeners stops these views from holding the activity through the
        // forwarding callbacks.
        tvLocationView.setOnClickListener(null);
        tvLocationView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvCameraView.setOnClickListener(null);
        tvCameraView = null;
        ivCollectionView.setOnClickListener(null);
        ivCollectionView = null;
        ivShareView.setOnClickListener(null);
        ivShareView = null;
    }
}
