/*
 * Connects MainActivity's four tab TextViews to their fields and routes their clicks to the
 * activity's onClick. The constructor finds each view, casts it and attaches a listener. unbind
 * reverses this, first the fields and then the listeners, and may run only once.
 */
package com.elnofen.asset.ui.acitivity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnofen.asset.R;

/**
 * Binds the four bottom tabs of MainActivity; each one sends its click to target.onClick.
 */
public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind. unbind uses null to detect that bindings were
   * already cleared.
   */
  private MainActivity target;

  /**
   * Each view is kept separately from target's fields so that unbind can still remove its listener
   * after those fields are nulled.
   */
  private View tvHomeView;

  private View tvWorkView;

  private View tvApprovalView;

  private View tvMineView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set or the
    // lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source has no view with this id. The description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_home, "field 'tvHome' and method 'onClick'");
    target.tvHome = Utils.castView(view, R.id.tv_home, "field 'tvHome'", TextView.class);
    tvHomeView = view;
    // ButterKnife's debouncing listener drops further clicks on any bound view until the current
    // click has been handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_work, "field 'tvWork' and method 'onClick'");
    target.tvWork = Utils.castView(view, R.id.tv_work, "field 'tvWork'", TextView.class);
    tvWorkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_approval, "field 'tvApproval' and method 'onClick'");
    target.tvApproval = Utils.castView(view, R.id.tv_approval, "field 'tvApproval'", TextView.class);
    tvApprovalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine, "field 'tvMine' and method 'onClick'");
    target.tvMine = Utils.castView(view, R.id.tv_mine, "field 'tvMine'", TextView.class);
    tvMineView = view;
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
    MainActivity target = this.target;
    // A second unbind fails here, before anything is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHome = null;
    target.tvWork = null;
    target.tvApproval = null;
    target.tvMine = null;

    // Removing the listener stops each view from keeping target reachable through the anonymous
    // listener.
    tvHomeView.setOnClickListener(null);
    tvHomeView = null;
    tvWorkView.setOnClickListener(null);
    tvWorkView = null;
    tvApprovalView.setOnClickListener(null);
    tvApprovalView = null;
    tvMineView.setOnClickListener(null);
    tvMineView = null;
  }
}
