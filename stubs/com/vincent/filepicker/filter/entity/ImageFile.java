/*
 * Stand-in for the file picker library (com.vincent.filepicker.filter.entity.ImageFile): the
 * library is not served by the registries here. A image chosen in ImagePickActivity.
 */
package com.vincent.filepicker.filter.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Has no orientation, unlike the library's ImageFile.
 */
public class ImageFile extends BaseFile {

    public ImageFile(long id, String name, String path, long size, long date) {
        super(id, name, path, size, date);
    }

    protected ImageFile(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<ImageFile> CREATOR = new Parcelable.Creator<ImageFile>() {
        @Override
        public ImageFile createFromParcel(Parcel in) {
            return new ImageFile(in);
        }

        @Override
        public ImageFile[] newArray(int size) {
            return new ImageFile[size];
        }
    };
}
