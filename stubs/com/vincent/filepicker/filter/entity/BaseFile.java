/*
 * Stand-in for the file picker library (com.vincent.filepicker.filter.entity.BaseFile): the
 * library is not served by the registries here. A media file found in MediaStore; the name has
 * no extension.
 */
package com.vincent.filepicker.filter.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The library's BaseFile also has setters, a bucket id and name, and a selected flag; here the
 * fields are final and those members are absent.
 */
public abstract class BaseFile implements Parcelable {

    private final long id;
    private final String name;
    private final String path;
    private final long size;
    private final long date;

    protected BaseFile(long id, String name, String path, long size, long date) {
        this.id = id;
        this.name = name;
        this.path = path;
        this.size = size;
        this.date = date;
    }

    protected BaseFile(Parcel in) {
        this(in.readLong(), in.readString(), in.readString(), in.readLong(), in.readLong());
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public long getSize() {
        return size;
    }

    public long getDate() {
        return date;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeString(path);
        dest.writeLong(size);
        dest.writeLong(date);
    }
}
