/*
 * Connects AssetSearchActivity's list, refresh layout, selection bars and buttons to its fields
 * and routes five views' clicks to target.onClick. Views used only as fields come from
 * findRequiredViewAsType. Views that have both a field and a listener are found once, cast into
 * the field and then given the listener. unbind nulls every field and removes every listener, and
 * it may run once only.
 */
package com.elnofen.asset.ui.acitivity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnofen.asset.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds AssetSearchActivity's list, selection bar and refresh layout; five views send clicks to
 * target.onClick.
 */
public class AssetSearchActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind, and used by unbind to detect a repeated call.
   */
  private AssetSearchActivity target;

  private View ivCloseView;

  private View tvSureView;

  private View ivBackView;

  private View ivSearchView;

  private View ivCollectionView;

  @UiThread
  public AssetSearchActivity_ViewBinding(AssetSearchActivity target) {
    // Looks views up in the window's decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AssetSearchActivity_ViewBinding(final AssetSearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.rlCheck = Utils.findRequiredViewAsType(source, R.id.rl_check, "field 'rlCheck'", RelativeLayout.class);
    target.rlUncheck = Utils.findRequiredViewAsType(source, R.id.rl_uncheck, "field 'rlUncheck'", RelativeLayout.class);
    // iv_close and tv_sure each serve as a field and a click source. The same view is cast into
    // the field and then given the listener.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onClick'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    // The field rlStatuBar is bound from the id rv_statu_bar, as a RelativeLayout.
    target.rlStatuBar = Utils.findRequiredViewAsType(source, R.id.rv_statu_bar, "field 'rlStatuBar'", RelativeLayout.class);
    // The SmartRefreshLayout comes from the id refresh.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    // iv_back, iv_search and iv_collection get listeners but no fields.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    // The view is kept only so that unbind can remove its listener, because the activity has no
    // field for it.
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onClick'");
    ivSearchView = view;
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
  }

  @Override
  @CallSuper
  public void unbind() {
    AssetSearchActivity target = this.target;
    // A second unbind throws before clearing anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The target's fields are nulled first. The five listener views below are held here, so
    // clearing them does not depend on target.
    target.rv = null;
    target.rlCheck = null;
    target.rlUncheck = null;
    target.ivClose = null;
    target.tvSure = null;
    target.tvNum = null;
    target.rlStatuBar = null;
    target.refreshLayout = null;

    // Listeners are removed from all five click views, including the three that have no field, so
    // none of them still points at the activity.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    ivCollectionView.setOnClickListener(null);
    ivCollectionView = null;
  }
}
