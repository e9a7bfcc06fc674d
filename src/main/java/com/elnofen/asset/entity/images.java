/*
 * Parcelable file reference with an id, a name and a path. The public constructor sets only the
 * path and name and leaves fileId at 0. The Parcel constructor, reached through CREATOR, restores
 * all three fields in the order writeToParcel wrote them.
 */
package com.elnofen.asset.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class images implements Parcelable {
    private long fileId;
    private String fileName;
    private String filePath;

    /**
     * Takes filePath first and fileName second, the reverse of the field order. Swapping the two
     * arguments still compiles but stores the values in the wrong fields.
     */
    public images(String filePath, String fileName) {
        this.filePath = filePath;
        this.fileName = fileName;
    }

    public long getFileId() {
        return fileId;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    /**
     * The path is the only field that can change after construction.
     */
    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Read back in the same order by images(Parcel).
        dest.writeLong(this.fileId);
        dest.writeString(this.fileName);
        dest.writeString(this.filePath);
    }

    /**
     * Reads fileId, fileName and filePath in the order writeToParcel wrote them; any change in
     * order makes the later fields misread.
     */
    protected images(Parcel in) {
        this.fileId = in.readLong();
        this.fileName = in.readString();
        this.filePath = in.readString();
    }

    /**
     * Android finds this field by the exact name CREATOR. newArray returns an array of nulls.
     */
    public static final Parcelable.Creator<images> CREATOR = new Parcelable.Creator<images>() {
        @Override
        public images createFromParcel(Parcel source) {
            return new images(source);
        }

        @Override
        public images[] newArray(int size) {
            return new images[size];
        }
    };
}
