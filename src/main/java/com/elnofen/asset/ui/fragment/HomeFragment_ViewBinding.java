/*
 * Finds HomeFragment's views inside a source view, stores them in the fragment's fields and sends
 * clicks on five views to the fragment's single onClick method. The constructor does every lookup
 * and listener hookup in one pass. unbind reverses that work: it nulls the fragment's fields,
 * detaches the five listeners and drops the views this class kept. unbind may run only once.
 */
package com.elnofen.asset.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnofen.asset.R;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null here is how unbind spots a second call.
   */
  private HomeFragment target;

  /**
   * Each of the five *View fields keeps a clicked view only so unbind can remove its listener.
   * tv_go_to_open and iv_choose_company get no fragment field, so these fields are the only
   * references to them.
   */
  private View tvCompanyView;

  private View bgView;

  private View ivScanView;

  private View goToOpenView;

  private View chooseCompanyView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from source or the view is not the given type; the quoted text
    // names the field in that error.
    target.tvPreson = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'tvPreson'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_company, "field 'tvCompany' and method 'onClick'");
    target.tvCompany = Utils.castView(view, R.id.tv_company, "field 'tvCompany'", TextView.class);
    tvCompanyView = view;
    // Every clickable view forwards to the same target.onClick, so onClick has to tell them apart
    // by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llTips = Utils.findRequiredViewAsType(source, R.id.ll_tips, "field 'llTips'", LinearLayout.class);
    target.rvTotal = Utils.findRequiredViewAsType(source, R.id.rv_total, "field 'rvTotal'", RecyclerView.class);
    target.rvSafe = Utils.findRequiredViewAsType(source, R.id.rv_safe, "field 'rvSafe'", RecyclerView.class);
    target.rvCompanyList = Utils.findRequiredViewAsType(source, R.id.rv_company_list, "field 'rvCompanyList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bg, "field 'bg' and method 'onClick'");
    target.bg = Utils.castView(view, R.id.bg, "field 'bg'", RelativeLayout.class);
    bgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.iv_scan, "field 'ivScan' and method 'onClick'");
    target.ivScan = Utils.castView(view, R.id.iv_scan, "field 'ivScan'", ImageView.class);
    ivScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Looked up only for its click, so no fragment field is assigned and the error text names just
    // the method.
    view = Utils.findRequiredView(source, R.id.tv_go_to_open, "method 'onClick'");
    goToOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_choose_company, "method 'onClick'");
    chooseCompanyView = view;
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
    HomeFragment target = this.target;
    // A repeated unbind finds target already null and fails here instead of touching cleared
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPreson = null;
    target.tvCompany = null;
    target.llTips = null;
    target.rvTotal = null;
    target.rvSafe = null;
    target.rvCompanyList = null;
    target.bg = null;
    target.banner = null;
    target.ivScan = null;

    // The anonymous listeners capture target, so detaching them stops the views from keeping the
    // fragment reachable.
    tvCompanyView.setOnClickListener(null);
    tvCompanyView = null;
    bgView.setOnClickListener(null);
    bgView = null;
    ivScanView.setOnClickListener(null);
    ivScanView = null;
    goToOpenView.setOnClickListener(null);
    goToOpenView = null;
    chooseCompanyView.setOnClickListener(null);
    chooseCompanyView = null;
  }
}
