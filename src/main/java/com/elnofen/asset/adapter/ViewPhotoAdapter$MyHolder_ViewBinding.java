/*
 * Attaches the photo image and the close icon of a photo cell to a ViewPhotoAdapter.MyHolder, and
 * clears both on unbind. The icon with id iv_close is stored in the field ivDelete. A missing id
 * leaves its field null, and unbind throws if it is called a second time.
 */
package com.elnofen.asset.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnofen.asset.R;

public class ViewPhotoAdapter$MyHolder_ViewBinding implements Unbinder {
  private ViewPhotoAdapter.MyHolder target;

  @UiThread
  public ViewPhotoAdapter$MyHolder_ViewBinding(ViewPhotoAdapter.MyHolder target, View source) {
    this.target = target;

    target.ivPhoto = Utils.findOptionalViewAsType(source, R.id.iv, "field 'ivPhoto'", ImageView.class);
    target.ivDelete = Utils.findOptionalViewAsType(source, R.id.iv_close, "field 'ivDelete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewPhotoAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPhoto = null;
    target.ivDelete = null;
  }
}
