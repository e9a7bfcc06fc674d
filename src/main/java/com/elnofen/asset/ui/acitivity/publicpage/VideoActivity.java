/*
 * Attaches a media controller, sets the path from the intent and starts playback as soon as the
 * screen is set up. Leaving the screen pauses the video.
 */
package com.elnofen.asset.ui.acitivity.publicpage;

import android.widget.MediaController;
import android.widget.VideoView;

import butterknife.BindView;

import com.elnofen.asset.R;
import com.elnofen.asset.base.DefaultTitleAndBackActivity;

/**
 * Plays the local file or URL given in the "videoPath" extra.
 */
public class VideoActivity extends DefaultTitleAndBackActivity {
    @BindView(R.id.video_view)
    VideoView videoView;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_video;
    }

    @Override
    protected void init() {
        videoView.setMediaController(new MediaController(this));
        videoView.setVideoPath(getIntent().getStringExtra("videoPath"));
        videoView.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        videoView.pause();
    }
}
