/*
 * Binds MineFragment's views and click handler by id. The constructor looks up each required view,
 * stores it in the fragment's field, and gives each of the six clickable views a debouncing
 * listener that calls the fragment's onClick. unbind undoes this by clearing the fields and the
 * listeners; the target reference doubles as a flag, so a second unbind throws.
 */
package com.elnofen.asset.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnofen.asset.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; this is how unbind detects that the bindings were already cleared.
   */
  private MineFragment target;

  /**
   * The clickable views are kept separately so unbind can still remove their listeners after it
   * has nulled the fragment's fields.
   */
  private View ivEmailView;
  private View ivCoverView;
  private View rlRoadView;
  private View llMyCollectionView;
  private View ivSetView;
  private View llInspectView;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView throw, with this description naming the field and method
    // in the message.
    view = Utils.findRequiredView(source, R.id.iv_email, "field 'ivEmail' and method 'onClick'");
    target.ivEmail = Utils.castView(view, R.id.iv_email, "field 'ivEmail'", ImageView.class);
    ivEmailView = view;
    // The debouncing listener drops rapid repeat clicks before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cover, "field 'ivHead' and method 'onClick'");
    target.ivHead = Utils.castView(view, R.id.iv_cover, "field 'ivHead'", ImageView.class);
    ivCoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views only get a type-checked lookup because they have no click handler.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", TextView.class);
    target.tvRoadload = Utils.findRequiredViewAsType(source, R.id.tv_road_null, "field 'tvRoadload'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_add_start, "field 'tvStart'", TextView.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_add_end, "field 'tvEnd'", TextView.class);
    target.tvPlaceNum = Utils.findRequiredViewAsType(source, R.id.tv_place_num, "field 'tvPlaceNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_road, "field 'rlRoad' and method 'onClick'");
    target.rlRoad = Utils.castView(view, R.id.rl_road, "field 'rlRoad'", LinearLayout.class);
    rlRoadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view only takes a listener and has no field on the fragment.
    view = Utils.findRequiredView(source, R.id.ll_my_collection, "method 'onClick'");
    llMyCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_set, "method 'onClick'");
    ivSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_inspect, "method 'onClick'");
    llInspectView = view;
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
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivEmail = null;
    target.ivHead = null;
    target.rv = null;
    target.tvName = null;
    target.tvJob = null;
    target.tvRoadload = null;
    target.tvTime = null;
    target.tvStart = null;
    target.tvEnd = null;
    target.tvPlaceNum = null;
    target.rlRoad = null;

    ivEmailView.setOnClickListener(null);
    ivEmailView = null;
    ivCoverView.setOnClickListener(null);
    ivCoverView = null;
    rlRoadView.setOnClickListener(null);
    rlRoadView = null;
    llMyCollectionView.setOnClickListener(null);
    llMyCollectionView = null;
    ivSetView.setOnClickListener(null);
    ivSetView = null;
    llInspectView.setOnClickListener(null);
    llInspectView = null;
  }
}
