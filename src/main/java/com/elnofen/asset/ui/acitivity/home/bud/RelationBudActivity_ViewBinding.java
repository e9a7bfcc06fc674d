/*
 * Connects `RelationBudActivity` to its layout and later undoes that. The constructor finds `rv`,
 * `rl`, `et_search` and `cb_num` in the source view and stores them in the activity's fields,
 * failing if one is missing or of the wrong type. It also sends `tv_sure` clicks to the activity's
 * `onClick`.
 */
package com.elnofen.asset.ui.acitivity.home.bud;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnofen.asset.R;
import com.elnofen.asset.base.DefaultTitleAndBackActivity_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class RelationBudActivity_ViewBinding extends DefaultTitleAndBackActivity_ViewBinding {
  private RelationBudActivity target;

  private View tvSureView;

  @UiThread
  public RelationBudActivity_ViewBinding(RelationBudActivity target) {
    // Uses the window's decor view as the root to search for views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RelationBudActivity_ViewBinding(final RelationBudActivity target, View source) {
    super(target, source);

    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", SmartRefreshLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.cbNum = Utils.findRequiredViewAsType(source, R.id.cb_num, "field 'cbNum'", CheckBox.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onClick'");
    // Kept so that `unbind` can remove the click listener.
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    RelationBudActivity target = this.target;
    // `target` is cleared on the first call, so a second `unbind` throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.rl = null;
    target.etSearch = null;
    target.cbNum = null;

    tvSureView.setOnClickListener(null);
    tvSureView = null;

    // Subclass fields are cleared first, then the parent's bindings.
    super.unbind();
  }
}
