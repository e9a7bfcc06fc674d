/*
 * Holds one rental unit's id, name and a selection flag, and implements Parcelable so instances
 * can be passed between Android components. writeToParcel and the Parcel constructor must handle
 * the fields in the same order (id, name, then flag) or values land in the wrong fields.
 */
package com.elnofen.asset.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 包名：com.elnofen.asset.entity
 * @describe:租赁单元的Bean
 */

public class UnitBean implements Parcelable {
    private String tenantId;
    private String tenantName;
    private boolean isCheck;

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public String getTenantName() {
        return tenantName;
    }

    public void setTenantName(String tenantName) {
        this.tenantName = tenantName;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    @Override
    public int describeContents() {
        // 0 means no special content such as a file descriptor is marked in the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.tenantId);
        parcel.writeString(this.tenantName);
        // The boolean is written as one byte, 1 for true and 0 for false; the reader turns any
        // non-zero byte back into true.
        parcel.writeByte(this.isCheck ? (byte) 1 : (byte) 0);
    }

    /**
     * Leaves both strings null and the flag false, for callers that fill the fields through
     * setters.
     */
    public UnitBean() {
    }

    protected UnitBean(Parcel in) {
        this.tenantId = in.readString();
        this.tenantName = in.readString();
        this.isCheck = in.readByte() != 0;
    }

    /**
     * Parcelable requires this field: the framework calls it to rebuild instances from a Parcel
     * and to allocate typed arrays.
     */
    public static final Parcelable.Creator<UnitBean> CREATOR = new Parcelable.Creator<UnitBean>() {
        @Override
        public UnitBean createFromParcel(Parcel source) {
            return new UnitBean(source);
        }

        @Override
        public UnitBean[] newArray(int size) {
            return new UnitBean[size];
        }
    };
}
