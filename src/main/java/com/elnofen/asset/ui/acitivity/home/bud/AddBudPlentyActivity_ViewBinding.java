/*
 * Butter Knife binding for AddBudPlentyActivity: the constructor looks up each annotated view in
 * the source view and writes it into the activity's fields, then attaches a click listener to each
 * of the six views named in @OnClick, all forwarding to target.onClick. The views that carry
 * listeners are also kept in this object so that unbind can detach them. unbind clears the
 * activity fields and listeners exactly once, then lets the base binding clean up its own part.
 */
package com.elnofen.asset.ui.acitivity.home.bud;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnofen.asset.R;
import com.elnofen.asset.base.DefaultTitleAndBackActivity_ViewBinding;

public class AddBudPlentyActivity_ViewBinding extends DefaultTitleAndBackActivity_ViewBinding {
  private AddBudPlentyActivity target;

  private View rvBudView;

  private View tvChooseView;

  private View ivCheckView;

  private View ivChooseView;

  private View tvFinishView;

  private View tvDetailView;

  @UiThread
  public AddBudPlentyActivity_ViewBinding(AddBudPlentyActivity target) {
    // Binding an activity uses its window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddBudPlentyActivity_ViewBinding(final AddBudPlentyActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws at bind time if the id is missing or the view has the wrong type; the quoted text
    // only names the field in that error.
    target.rvBudPhoto = Utils.findRequiredViewAsType(source, R.id.rv_bud_photo, "field 'rvBudPhoto'", RecyclerView.class);
    target.rvBudVideo = Utils.findRequiredViewAsType(source, R.id.rv_bud_video, "field 'rvBudVideo'", RecyclerView.class);
    target.rvPerson = Utils.findRequiredViewAsType(source, R.id.rv_person, "field 'rvPerson'", RecyclerView.class);
    // rv_bud is both a field and a click source, so it is found once, cast for the field, and the
    // same view gets the listener.
    view = Utils.findRequiredView(source, R.id.rv_bud, "field 'rvBud' and method 'onClick'");
    target.rvBud = Utils.castView(view, R.id.rv_bud, "field 'rvBud'", RecyclerView.class);
    rvBudView = view;
    // Butter Knife's debouncing listener drops a second click that arrives before the first one
    // has been handled, so double taps do not launch two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_choose, "field 'tvBudChoose' and method 'onClick'");
    target.tvBudChoose = Utils.castView(view, R.id.tv_choose, "field 'tvBudChoose'", TextView.class);
    tvChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.etBud = Utils.findRequiredViewAsType(source, R.id.et_bud, "field 'etBud'", EditText.class);
    // iv_check has no field in the activity; the view is kept only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_check, "method 'onClick'");
    ivCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_choose, "method 'onClick'");
    ivChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_finish, "method 'onClick'");
    tvFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_detail, "method 'onClick'");
    tvDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddBudPlentyActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvBudPhoto = null;
    target.rvBudVideo = null;
    target.rvPerson = null;
    target.rvBud = null;
    target.tvBudChoose = null;
    target.tvNum = null;
    target.etBud = null;

    // Listeners are removed before the references are dropped, so the views no longer point back
    // to the activity.
    rvBudView.setOnClickListener(null);
    rvBudView = null;
    tvChooseView.setOnClickListener(null);
    tvChooseView = null;
    ivCheckView.setOnClickListener(null);
    ivCheckView = null;
    ivChooseView.setOnClickListener(null);
    ivChooseView = null;
    tvFinishView.setOnClickListener(null);
    tvFinishView = null;
    tvDetailView.setOnClickListener(null);
    tvDetailView = null;

    super.unbind();
  }
}
