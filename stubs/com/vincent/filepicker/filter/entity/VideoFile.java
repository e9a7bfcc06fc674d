/*
 * Stand-in for the file picker library (com.vincent.filepicker.filter.entity.VideoFile): the
 * library is not served by the registries here. A video chosen in VideoPickActivity.
 */
package com.vincent.filepicker.filter.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Has no duration or thumbnail, unlike the library's VideoFile.
 */
public class VideoFile extends BaseFile {

    public VideoFile(long id, String name, String path, long size, long date) {
        super(id, name, path, size, date);
    }

    protected VideoFile(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<VideoFile> CREATOR = new Parcelable.Creator<VideoFile>() {
        @Override
        public VideoFile createFromParcel(Parcel in) {
            return new VideoFile(in);
        }

        @Override
        public VideoFile[] newArray(int size) {
            return new VideoFile[size];
        }
    };
}
