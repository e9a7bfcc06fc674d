/*
 * Connects EditBudActivity's annotated view fields to the views in its layout and sends taps on
 * the back, check and confirm views to its onClick. unbind reverses both, so the activity's views
 * are no longer held here.
 */
package com.elnofen.asset.ui.acitivity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnofen.asset.R;

public class EditBudActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind finds null and throws.
   */
  private EditBudActivity target;

  private View tvSureView;

  private View ivBackView;

  private View ivCheckView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set.
   */
  public EditBudActivity_ViewBinding(EditBudActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditBudActivity_ViewBinding(final EditBudActivity target, View source) {
    this.target = target;

    View view;
    target.rvBud = Utils.findRequiredViewAsType(source, R.id.rv_bud, "field 'rvBud'", RecyclerView.class);
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
    target.rvVideo = Utils.findRequiredViewAsType(source, R.id.rv_video, "field 'rvVideo'", RecyclerView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    // tv_sure is both a field and a click target, so it is looked up once, cast for the field and
    // kept for removing its listener later.
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onClick'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureView = view;
    // ButterKnife's debouncing listener ignores a click that comes too soon after another, so a
    // double tap cannot submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_check, "method 'onClick'");
    ivCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditBudActivity target = this.target;
    // The target is read and cleared first, so a repeated call fails before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvBud = null;
    target.rvPhoto = null;
    target.rvVideo = null;
    target.tvNum = null;
    target.etRemark = null;
    target.tvSure = null;

    // Listeners are removed so the views no longer hold a path back to the activity's onClick.
    tvSureView.setOnClickListener(null);
    tvSureView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivCheckView.setOnClickListener(null);
    ivCheckView = null;
  }
}
