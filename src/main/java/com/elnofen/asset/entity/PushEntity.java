/*
 * Groups a device type code, a push code and an openid into one object, set together by the
 * constructor and replaceable through setters.
 */
package com.elnofen.asset.entity;

public class PushEntity {
    //    设备类型
    private int deviceType;
    //    推送Code
    private String pushCode;
    private String openid;

    /**
     * Values are stored as given; no null or range check is made on any of them.
     */
    public PushEntity(int deviceType, String pushCode, String openid) {
        this.deviceType = deviceType;
        this.pushCode = pushCode;
        this.openid = openid;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public String getPushCode() {
        return pushCode;
    }

    public void setPushCode(String pushCode) {
        this.pushCode = pushCode;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }
}
