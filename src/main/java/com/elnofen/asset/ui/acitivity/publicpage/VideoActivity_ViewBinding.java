/*
 * Calls the parent binding first for the shared title and back views, then finds the VideoView.
 * unbind clears this field, then lets the parent clear its own. A second unbind throws because
 * target is already null.
 */
package com.elnofen.asset.ui.acitivity.publicpage;

import android.view.View;
import android.widget.VideoView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.elnofen.asset.R;
import com.elnofen.asset.base.DefaultTitleAndBackActivity_ViewBinding;

/**
 * Binds the video view on top of the parent's title and back views.
 */
public class VideoActivity_ViewBinding extends DefaultTitleAndBackActivity_ViewBinding {
  private VideoActivity target;

  @UiThread
  public VideoActivity_ViewBinding(VideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoActivity_ViewBinding(VideoActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the layout lacks the id or holds a view of another type.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", VideoView.class);
  }

  @Override
  public void unbind() {
    VideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoView = null;

    super.unbind();
  }
}
