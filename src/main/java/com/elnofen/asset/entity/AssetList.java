/*
 * Carries one page of asset results: the page count, page size, total and the records. Each
 * RecordsBean is Parcelable so it can travel in Intents or Bundles. RecordsBean writes its fields
 * to a Parcel, and its protected Parcel constructor, invoked by CREATOR, reads them back in the
 * same order. Only image and the check flag can be changed after construction.
 */
package com.elnofen.asset.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AssetList {
    private int pages;
    private List<RecordsBean> records;
    private int size;
    private int total;

    public int getPages() {
        return pages;
    }

    public List<RecordsBean> getRecords() {
        return records;
    }

    public int getSize() {
        return size;
    }

    public int getTotal() {
        return total;
    }

    /**
     * One asset row holding location, cover area, distance and identifiers, plus a mutable boolean
     * check and a replaceable image.
     */
    public static class RecordsBean implements Parcelable {
        private String address;
        private String code;
        private double coverArea;
        private double distance;
        private String flieMenuCode;
        private long id;
        private String image;
        private double latitude;
        private double longitude;
        private String nature;
        private boolean check;

        /**
         * Declaring the Parcel constructor removes Java's implicit default constructor, so this
         * no-arg one must be written out.
         */
        public RecordsBean() {
        }

        public String getAddress() {
            return address;
        }

        public String getCode() {
            return code;
        }

        public double getCoverArea() {
            return coverArea;
        }

        public double getDistance() {
            return distance;
        }

        public String getFlieMenuCode() {
            return flieMenuCode;
        }

        public long getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public String getNature() {
            return nature;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        @Override
        public int describeContents() {
            // Returning 0 declares that no file descriptors are among the written values.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Read back in the same order by RecordsBean(Parcel).
            dest.writeString(this.address);
            dest.writeString(this.code);
            dest.writeDouble(this.coverArea);
            dest.writeDouble(this.distance);
            dest.writeString(this.flieMenuCode);
            dest.writeLong(this.id);
            dest.writeString(this.image);
            dest.writeDouble(this.latitude);
            dest.writeDouble(this.longitude);
            dest.writeString(this.nature);
            // The boolean is stored as one byte, 1 for true and 0 for false; the reader treats any
            // nonzero byte as true.
            dest.writeByte(this.check ? (byte) 1 : (byte) 0);
        }

        /**
         * Reads values in exactly writeToParcel's order; swapping two reads of the same type, such
         * as latitude and longitude, would silently exchange them rather than fail.
         */
        protected RecordsBean(Parcel in) {
            this.address = in.readString();
            this.code = in.readString();
            this.coverArea = in.readDouble();
            this.distance = in.readDouble();
            this.flieMenuCode = in.readString();
            this.id = in.readLong();
            this.image = in.readString();
            this.latitude = in.readDouble();
            this.longitude = in.readDouble();
            this.nature = in.readString();
            this.check = in.readByte() != 0;
        }

        /**
         * The Parcel machinery looks up this public static CREATOR field by name to rebuild single
         * instances and arrays.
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
