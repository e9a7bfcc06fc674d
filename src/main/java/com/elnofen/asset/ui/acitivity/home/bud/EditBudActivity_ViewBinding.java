/*
 * Connects EditBudActivity's layout to its fields and sends clicks on tv_sure and iv_check to its
 * onClick method, then undoes both in unbind. The one-argument constructor searches the window's
 * decor view; the parent class handles the base views first.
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

public class EditBudActivity_ViewBinding extends DefaultTitleAndBackActivity_ViewBinding {
  private EditBudActivity target;

  private View tvSureView;
  private View ivCheckView;

  @UiThread
  public EditBudActivity_ViewBinding(EditBudActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditBudActivity_ViewBinding(final EditBudActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or has another view type.
    target.rvBud = Utils.findRequiredViewAsType(source, R.id.rv_bud, "field 'rvBud'", RecyclerView.class);
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
    target.rvVideo = Utils.findRequiredViewAsType(source, R.id.rv_video, "field 'rvVideo'", RecyclerView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onClick'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureView = view;
    // Both click targets share the activity's onClick, which tells them apart by view id; the
    // debouncing listener drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_check, "method 'onClick'");
    ivCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    EditBudActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvBud = null;
    target.rvPhoto = null;
    target.rvVideo = null;
    target.tvNum = null;
    target.etRemark = null;
    target.tvSure = null;

    // Listeners are removed so the views no longer hold a reference to the activity.
    tvSureView.setOnClickListener(null);
    tvSureView = null;
    ivCheckView.setOnClickListener(null);
    ivCheckView = null;

    super.unbind();
  }
}
