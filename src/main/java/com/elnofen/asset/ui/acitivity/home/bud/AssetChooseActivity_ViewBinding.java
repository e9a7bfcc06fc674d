/*
 * Looks up each view of AssetChooseActivity by id, casts it to its field's type and assigns it. It
 * also routes clicks on the submit button to the activity's onClick through a debouncing listener.
 * unbind undoes both, and it may run only once.
 */
package com.elnofen.asset.ui.acitivity.home.bud;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnofen.asset.R;
import com.elnofen.asset.base.DefaultTitleAndBackActivity_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class AssetChooseActivity_ViewBinding extends DefaultTitleAndBackActivity_ViewBinding {
  private AssetChooseActivity target;

  /**
   * The button view is kept so that unbind can remove the click listener that was set on it.
   */
  private View tvSupplementBudView;

  @UiThread
  public AssetChooseActivity_ViewBinding(AssetChooseActivity target) {
    // With only the activity given, views are looked up from its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AssetChooseActivity_ViewBinding(final AssetChooseActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", SmartRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.cbNum = Utils.findRequiredViewAsType(source, R.id.cb_num, "field 'cbNum'", CheckBox.class);
    // The found view both fills the tvSupplementBud field and receives the click listener, so it
    // is fetched once and cast separately.
    view = Utils.findRequiredView(source, R.id.tv_supplement_bud, "field 'tvSupplementBud' and method 'onClick'");
    target.tvSupplementBud = Utils.castView(view, R.id.tv_supplement_bud, "field 'tvSupplementBud'", TextView.class);
    tvSupplementBudView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AssetChooseActivity target = this.target;
    // A second unbind fails loudly instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.rl = null;
    target.rv = null;
    target.cbNum = null;
    target.tvSupplementBud = null;

    // Removing the listener drops the inner class's reference to the activity.
    tvSupplementBudView.setOnClickListener(null);
    tvSupplementBudView = null;

    super.unbind();
  }
}
