/*
 * Finds the settings activity's views under a root and stores three of them in its fields. It
 * attaches a debouncing click listener to five views, each forwarding to the activity's single
 * onClick. Every lookup requires its id to be present. Unbind undoes this: it clears the fields,
 * detaches and forgets the listener views, then lets the parent binding clear its own views.
 */
package com.elnofen.asset.ui.acitivity.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnofen.asset.R;
import com.elnofen.asset.base.DefaultTitleAndBackActivity_ViewBinding;

public class SettingActivity_ViewBinding extends DefaultTitleAndBackActivity_ViewBinding {
  private SettingActivity target;

  /**
   * Each clickable view is kept here only so unbind can detach its listener later.
   */
  private View llWechatView;

  private View tvLoginOutView;

  private View llResetView;

  private View llCacheView;

  private View llAboutUsView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // With no root given, the window's decor view is searched, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tvCache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tvCache'", TextView.class);
    target.tvBindStatu = Utils.findRequiredViewAsType(source, R.id.tv_bind_statu, "field 'tvBindStatu'", TextView.class);
    View view;
    // ll_wechat is both a field and a click target, so it is found once, cast for the field and
    // reused for the listener.
    view = Utils.findRequiredView(source, R.id.ll_wechat, "field 'llWechat' and method 'onClick'");
    target.llWechat = Utils.castView(view, R.id.ll_wechat, "field 'llWechat'", LinearLayout.class);
    llWechatView = view;
    // The debouncing listener suppresses rapid repeated clicks before calling onClick, which for
    // the WeChat row adds its own one-second throttle.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_out, "method 'onClick'");
    tvLoginOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_reset, "method 'onClick'");
    llResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cache, "method 'onClick'");
    llCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about_us, "method 'onClick'");
    llAboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A cleared target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCache = null;
    target.tvBindStatu = null;
    target.llWechat = null;

    // Listeners are removed so the views no longer hold references back to the activity.
    llWechatView.setOnClickListener(null);
    llWechatView = null;
    tvLoginOutView.setOnClickListener(null);
    tvLoginOutView = null;
    llResetView.setOnClickListener(null);
    llResetView = null;
    llCacheView.setOnClickListener(null);
    llCacheView = null;
    llAboutUsView.setOnClickListener(null);
    llAboutUsView = null;

    super.unbind();
  }
}
