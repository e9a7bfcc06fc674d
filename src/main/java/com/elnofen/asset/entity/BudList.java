/*
 * Holds a page of records and the overall total. Each RecordsBean is Parcelable and carries
 * identifiers, text fields, two images lists, a mutable check flag and a list of Progress entries.
 * writeToParcel and the Parcel constructor must stay in step field by field. Progress is not
 * Parcelable itself, so RecordsBean writes a length prefix, flattens each entry into two strings,
 * and rebuilds the objects on read.
 */
package com.elnofen.asset.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class BudList {
    private List<RecordsBean> records;
    private int total;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public int getTotal() {
        return total;
    }

    /**
     * A date string and a status string with no setters; RecordsBean's Parcel constructor assigns
     * the private fields directly, which Java allows between classes nested in the same outer
     * class.
     */
    public static class Progress {
        private String createDate;
        private String status;

        public String getCreateDate() {
            return createDate;
        }

        public String getStatus() {
            return status;
        }
    }

    public static class RecordsBean implements Parcelable {
        private String address;
        private String assetCode;
        private long assetDangerId;
        private String childType;
        private String code;
        private String createDate;
        private long dangerId;
        private List<images> images;
        private String no;
        private String remark;
        private int status;
        private String type;
        private List<images> videos;
        private boolean check;
        private List<Progress> progress;

        /**
         * The Parcel constructor would otherwise hide the implicit default constructor, so this
         * no-arg one is written out.
         */
        public RecordsBean() {
        }

        public List<Progress> getProgress() {
            return progress;
        }

        public String getAddress() {
            return address;
        }

        public String getAssetCode() {
            return assetCode;
        }

        public long getAssetDangerId() {
            return assetDangerId;
        }

        public String getChildType() {
            return childType;
        }

        public String getCode() {
            return code;
        }

        public String getCreateDate() {
            return createDate;
        }

        public long getDangerId() {
            return dangerId;
        }

        public List<images> getImages() {
            return images;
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

        public String getType() {
            return type;
        }

        public List<images> getVideos() {
            return videos;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Read back in the same order by RecordsBean(Parcel).
            dest.writeString(this.address);
            dest.writeString(this.assetCode);
            dest.writeLong(this.assetDangerId);
            dest.writeString(this.childType);
            dest.writeString(this.code);
            dest.writeString(this.createDate);
            dest.writeLong(this.dangerId);
            // Typed lists encode their own length and null state, unlike progress, which is
            // handled by hand below.
            dest.writeTypedList(this.images);
            dest.writeString(this.no);
            dest.writeString(this.remark);
            dest.writeInt(this.status);
            dest.writeString(this.type);
            dest.writeTypedList(this.videos);
            dest.writeByte(this.check ? (byte) 1 : (byte) 0);
            // A size of -1 marks a null list, so the reader can restore null instead of an empty
            // list; a two-entry list, for example, writes 2 and then four strings.
            if (this.progress == null) {
                dest.writeInt(-1);
            } else {
                dest.writeInt(this.progress.size());
                for (Progress p : this.progress) {
                    // A null element is flattened to two null strings, so it comes back on read as
                    // a Progress with both fields null rather than as null.
                    dest.writeString(p == null ? null : p.createDate);
                    dest.writeString(p == null ? null : p.status);
                }
            }
        }

        protected RecordsBean(Parcel in) {
            this.address = in.readString();
            this.assetCode = in.readString();
            this.assetDangerId = in.readLong();
            this.childType = in.readString();
            this.code = in.readString();
            this.createDate = in.readString();
            this.dangerId = in.readLong();
            this.images = in.createTypedArrayList(com.elnofen.asset.entity.images.CREATOR);
            this.no = in.readString();
            this.remark = in.readString();
            this.status = in.readInt();
            this.type = in.readString();
            this.videos = in.createTypedArrayList(com.elnofen.asset.entity.images.CREATOR);
            // Any nonzero byte reads as true, matching the 1/0 written for check.
            this.check = in.readByte() != 0;
            // Reads the prefix written by writeToParcel: -1 leaves progress null, 0 gives an empty
            // list, and n reads n pairs in date-then-status order.
            int progressSize = in.readInt();
            if (progressSize >= 0) {
                // Presizing with the count avoids regrowth; a negative count never reaches this
                // line because of the guard above.
                this.progress = new ArrayList<>(progressSize);
                for (int i = 0; i < progressSize; i++) {
                    Progress p = new Progress();
                    p.createDate = in.readString();
                    p.status = in.readString();
                    this.progress.add(p);
                }
            }
        }

        /**
         * The Parcel machinery finds this field by name to rebuild records and arrays of them.
         */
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
