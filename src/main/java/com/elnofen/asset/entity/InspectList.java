/*
 * Holds one page of asset records plus a count, as read from a response. Each RecordsBean is
 * Parcelable so it can be passed between Android components. writeToParcel flattens every field in
 * a fixed order, and the Parcel constructor, reached through CREATOR, reads them back in that same
 * order. Besides the received fields, each record has public setters for image, check and inspect,
 * so callers can change those after loading, and the changed values travel with the parcel.
 */
package com.elnofen.asset.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class InspectList {
    private List<RecordsBean> records;
    /**
     * total is held apart from records, and nothing here keeps it equal to records.size().
     */
    private int total;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public int getTotal() {
        return total;
    }

    /**
     * Field order here does not matter to Parcel; only the order in writeToParcel and
     * RecordsBean(Parcel) does.
     */
    public static class RecordsBean implements Parcelable {
        private String address;
        private long assetId;
        private String assetUse;
        private String code;
        /**
         * coverArea, distance and lastPatrolDate are boxed so they can be null. The Parcel code
         * writes them with writeValue and reads them with readValue so that null survives the
         * round trip.
         */
        private Double coverArea;
        private long dealId;
        private Double distance;
        private String dutyPeople;
        private String image;
        private Integer lastPatrolDate;
        /**
         * latitude and longitude are primitives, so an absent coordinate reads as 0.0, not null.
         */
        private double latitude;
        private double longitude;
        private String nature;
        private String rentPhone;
        private int rentStatus;
        private String rentUser;
        /**
         * check, historyDanger and inspect default to false; only check and inspect have setters.
         */
        private boolean check;
        private boolean historyDanger;
        private boolean inspect;

        /**
         * Leaves every field at its default: null for objects, 0 for numbers, false for flags.
         */
        public RecordsBean() {
        }

        public String getAddress() {
            return address;
        }

        public long getAssetId() {
            return assetId;
        }

        public String getAssetUse() {
            return assetUse;
        }

        public String getCode() {
            return code;
        }

        public Double getCoverArea() {
            return coverArea;
        }

        public long getDealId() {
            return dealId;
        }

        public Double getDistance() {
            return distance;
        }

        public String getDutyPeople() {
            return dutyPeople;
        }

        public String getImage() {
            return image;
        }

        /**
         * Replaces the image value in place; the other received fields keep their loaded values.
         */
        public void setImage(String image) {
            this.image = image;
        }

        public Integer getLastPatrolDate() {
            return lastPatrolDate;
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

        public String getRentPhone() {
            return rentPhone;
        }

        public int getRentStatus() {
            return rentStatus;
        }

        public String getRentUser() {
            return rentUser;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public boolean isHistoryDanger() {
            return historyDanger;
        }

        public boolean isInspect() {
            return inspect;
        }

        public void setInspect(boolean inspect) {
            this.inspect = inspect;
        }

        /**
         * Returns 0 because no field is a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Read back in the same order by RecordsBean(Parcel).
            dest.writeString(this.address);
            dest.writeLong(this.assetId);
            dest.writeString(this.assetUse);
            dest.writeString(this.code);
            // writeValue tags the value with its type and accepts null, which writeDouble could
            // not, so a missing coverArea reads back as null rather than 0.0.
            dest.writeValue(this.coverArea);
            dest.writeLong(this.dealId);
            dest.writeValue(this.distance);
            dest.writeString(this.dutyPeople);
            dest.writeString(this.image);
            dest.writeValue(this.lastPatrolDate);
            dest.writeDouble(this.latitude);
            dest.writeDouble(this.longitude);
            dest.writeString(this.nature);
            dest.writeString(this.rentPhone);
            dest.writeInt(this.rentStatus);
            dest.writeString(this.rentUser);
            // Each flag is stored as one byte, 1 for true and 0 for false.
            dest.writeByte(this.check ? (byte) 1 : (byte) 0);
            dest.writeByte(this.historyDanger ? (byte) 1 : (byte) 0);
            dest.writeByte(this.inspect ? (byte) 1 : (byte) 0);
        }

        /**
         * Reads fields in exactly the order writeToParcel wrote them. Adding, removing or moving a
         * field on one side only shifts every later read and corrupts the rest of the record; for
         * example, reading assetUse before assetId would treat the string's bytes as the long.
         */
        protected RecordsBean(Parcel in) {
            this.address = in.readString();
            this.assetId = in.readLong();
            this.assetUse = in.readString();
            this.code = in.readString();
            // readValue returns Object, so the cast is needed; a null written by writeValue comes
            // back as null, and the cast passes it through.
            this.coverArea = (Double) in.readValue(Double.class.getClassLoader());
            this.dealId = in.readLong();
            this.distance = (Double) in.readValue(Double.class.getClassLoader());
            this.dutyPeople = in.readString();
            this.image = in.readString();
            this.lastPatrolDate = (Integer) in.readValue(Integer.class.getClassLoader());
            this.latitude = in.readDouble();
            this.longitude = in.readDouble();
            this.nature = in.readString();
            this.rentPhone = in.readString();
            this.rentStatus = in.readInt();
            this.rentUser = in.readString();
            // Any nonzero byte counts as true, matching the 1 or 0 written above.
            this.check = in.readByte() != 0;
            this.historyDanger = in.readByte() != 0;
            this.inspect = in.readByte() != 0;
        }

        /**
         * Android finds this field by the exact name CREATOR when unparcelling. createFromParcel
         * delegates to the Parcel constructor, and newArray returns an array of nulls of the given
         * size.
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
