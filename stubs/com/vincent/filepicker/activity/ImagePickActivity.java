/*
 * Stand-in for the file picker library (com.vincent.filepicker.activity.ImagePickActivity): the
 * library is not served by the registries here. Lists MediaStore images; returns the chosen ones
 * as an ArrayList<ImageFile> under "ResultPickImage". There is no camera entry ("IsNeedCamera").
 */
package com.vincent.filepicker.activity;

import android.net.Uri;
import android.provider.MediaStore;

import com.vincent.filepicker.filter.entity.ImageFile;

public class ImagePickActivity extends MediaPickActivity<ImageFile> {

    public static final String RESULT_PICK_IMAGE = "ResultPickImage";

    @Override
    protected Uri contentUri() {
        return MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
    }

    @Override
    protected ImageFile newFile(long id, String name, String path, long size, long date) {
        return new ImageFile(id, name, path, size, date);
    }

    @Override
    protected String resultKey() {
        return RESULT_PICK_IMAGE;
    }
}
