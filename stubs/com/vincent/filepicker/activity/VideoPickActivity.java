/*
 * Stand-in for the file picker library (com.vincent.filepicker.activity.VideoPickActivity): the
 * library is not served by the registries here. Lists MediaStore videos; returns the chosen ones
 * as an ArrayList<VideoFile> under "ResultPickVideo". There is no camera entry ("IsNeedCamera").
 */
package com.vincent.filepicker.activity;

import android.net.Uri;
import android.provider.MediaStore;

import com.vincent.filepicker.filter.entity.VideoFile;

public class VideoPickActivity extends MediaPickActivity<VideoFile> {

    public static final String RESULT_PICK_VIDEO = "ResultPickVideo";

    @Override
    protected Uri contentUri() {
        return MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
    }

    @Override
    protected VideoFile newFile(long id, String name, String path, long size, long date) {
        return new VideoFile(id, name, path, size, date);
    }

    @Override
    protected String resultKey() {
        return RESULT_PICK_VIDEO;
    }
}
