/*
 * Wraps a list of records. Each RecordsBean is a Parcelable entry with a date, inspector, number,
 * remark, int status and two lists of images objects, one for images and one for videos. Both
 * lists are written with writeTypedList and read back with createTypedArrayList using
 * images.CREATOR, so the images type has to be Parcelable.
 */
package com.elnofen.asset.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class BudDailyList {
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean implements Parcelable {
        private String createDate;
        private List<images> images;
        private String inspectUser;
        private String no;
        private String remark;
        private int status;
        private List<images> videos;

        /**
         * Declaring the Parcel constructor removes the implicit default constructor, so this
         * explicit no-arg one is needed.
         */
        public RecordsBean() {
        }

        public String getCreateDate() {
            return createDate;
        }

        public List<images> getImages() {
            return images;
        }

        public String getInspectUser() {
            return inspectUser;
        }

        public String getNo() {
            return no;
        }

        public String getRemark() {
            return remark;
        }

        public int getStatus() {
            return status;
        }

        public List<images> getVideos() {
            return videos;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Read back in the same order by RecordsBean(Parcel).
            dest.writeString(this.createDate);
            // writeTypedList writes a marker for a null list that createTypedArrayList turns back
            // into null, so null and empty lists survive the round trip as different values.
            dest.writeTypedList(this.images);
            dest.writeString(this.inspectUser);
            dest.writeString(this.no);
            dest.writeString(this.remark);
            dest.writeInt(this.status);
            dest.writeTypedList(this.videos);
        }

        /**
         * Must mirror writeToParcel step for step; any reordering would misread every value that
         * follows.
         */
        protected RecordsBean(Parcel in) {
            this.createDate = in.readString();
            this.images = in.createTypedArrayList(com.elnofen.asset.entity.images.CREATOR);
            this.inspectUser = in.readString();
            this.no = in.readString();
            this.remark = in.readString();
            this.status = in.readInt();
            this.videos = in.createTypedArrayList(com.elnofen.asset.entity.images.CREATOR);
        }

        public static final Parcelable.Creator<RecordsBean> CREATOR = new Parcelable.Creator<RecordsBean>() {
            @Override
            public RecordsBean createFromParcel(Parcel source) {
                return new RecordsBean(source);
            }

            @Override
            public RecordsBean[] newArray(int size) {
                return new RecordsBean[size];
            }
        };
    }
}
