/*
 * Lets the parent binding set up the title and back views, then finds the name, date and content
 * TextViews and assigns them to the activity. unbind reverses this: it nulls the three fields,
 * then calls the parent's unbind. A second call throws because target is already null.
 */
package com.elnofen.asset.ui.acitivity.work;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.elnofen.asset.R;
import com.elnofen.asset.base.DefaultTitleAndBackActivity_ViewBinding;

/**
 * Binds the title, date and text of PublicActivity on top of the parent's title and back views.
 */
public class PublicActivity_ViewBinding extends DefaultTitleAndBackActivity_ViewBinding {
  private PublicActivity target;

  @UiThread
  public PublicActivity_ViewBinding(PublicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublicActivity_ViewBinding(PublicActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing from the layout or does not name a TextView.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    PublicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvDate = null;
    target.tvContent = null;

    super.unbind();
  }
}
