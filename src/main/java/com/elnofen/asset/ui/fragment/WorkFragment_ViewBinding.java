/*
 * Butterknife binding for WorkFragment: the constructor looks up two fields and six clickable
 * views in the inflated layout and routes each click to target.onClick through a debouncing
 * listener. unbind reverses this by nulling the fragment's fields and detaching every listener,
 * and it may run only once per binding.
 */
package com.elnofen.asset.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnofen.asset.R;

/**
 * Binds the notice list and the waiting count of WorkFragment; six entries send clicks to
 * target.onClick.
 */
public class WorkFragment_ViewBinding implements Unbinder {
  private WorkFragment target;

  /**
   * Each clicked view is kept so unbind can remove its listener.
   */
  private View tvMySendView;

  private View tvMyReceiveView;

  private View tvCopyToMeView;

  private View tvMyLaunchView;

  private View tvReportView;

  private View tvNoticeMoreView;

  @UiThread
  public WorkFragment_ViewBinding(final WorkFragment target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if the layout lacks the id; the quoted text names the field or
    // method in that error.
    target.rvNotice = Utils.findRequiredViewAsType(source, R.id.rv_notice, "field 'rvNotice'", RecyclerView.class);
    target.tvApprovalNum = Utils.findRequiredViewAsType(source, R.id.tv_approval_num, "field 'tvApprovalNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_my_send, "method 'onClick'");
    tvMySendView = view;
    // Butterknife's DebouncingOnClickListener ignores further clicks until the main thread has run
    // once after a handled click, so a fast double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Captures the final parameter target, not the field, so clearing this.target alone would
        // not release the fragment.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_receive, "method 'onClick'");
    tvMyReceiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy_to_me, "method 'onClick'");
    tvCopyToMeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_launch, "method 'onClick'");
    tvMyLaunchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_report, "method 'onClick'");
    tvReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_notice_more, "method 'onClick'");
    tvNoticeMoreView = view;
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
    WorkFragment target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvNotice = null;
    target.tvApprovalNum = null;

    // Removing the listeners drops the anonymous classes that hold the captured fragment.
    tvMySendView.setOnClickListener(null);
    tvMySendView = null;
    tvMyReceiveView.setOnClickListener(null);
    tvMyReceiveView = null;
    tvCopyToMeView.setOnClickListener(null);
    tvCopyToMeView = null;
    tvMyLaunchView.setOnClickListener(null);
    tvMyLaunchView = null;
    tvReportView.setOnClickListener(null);
    tvReportView = null;
    tvNoticeMoreView.setOnClickListener(null);
    tvNoticeMoreView = null;
  }
}
