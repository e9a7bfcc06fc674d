/*
 * Read-only list of people. Each RecordsBean is Parcelable so a list of them can be passed between
 * Android components, and it carries a check flag that travels with the parcel.
 */
package com.elnofen.asset.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Person {
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean implements Parcelable {
        private long id;
        private String jobName;
        private String nickname;
        /**
         * Defaults to false and is the only field with a setter.
         */
        private boolean check;

        /**
         * Leaves id at 0, the strings null and check false.
         */
        public RecordsBean() {
        }

        public long getId() {
            return id;
        }

        public String getJobName() {
            return jobName;
        }

        public String getNickname() {
            return nickname;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        @Override
        public int describeContents() {
            // Returns 0 because no field is a file descriptor.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Read back in the same order by RecordsBean(Parcel).
            dest.writeLong(this.id);
            dest.writeString(this.jobName);
            dest.writeString(this.nickname);
            // The flag is stored as one byte, 1 for true and 0 for false.
            dest.writeByte(this.check ? (byte) 1 : (byte) 0);
        }

        /**
         * Must read id, jobName, nickname and check in the same order writeToParcel wrote them;
         * any change in order makes every later field misread.
         */
        protected RecordsBean(Parcel in) {
            this.id = in.readLong();
            this.jobName = in.readString();
            this.nickname = in.readString();
            // Any nonzero byte is taken as true.
            this.check = in.readByte() != 0;
        }

        /**
         * Android finds this field by the exact name CREATOR. createFromParcel delegates to the
         * Parcel constructor, and newArray returns an array of nulls.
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
