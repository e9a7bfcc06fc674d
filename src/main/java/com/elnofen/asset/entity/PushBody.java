/*
 * All four values are fixed by the constructor. With no getters, only a serializer or reflection
 * can read them back.
 */
package com.elnofen.asset.entity;

/**
 * Built in HomeModelImpl but never sent; PushEntity is the body that is sent.
 */
public class PushBody {
    private String userId;
    private String pushType;
    private String pushCode;
    private int deviceType;

    public PushBody(String userId, String pushType, String pushCode, int deviceType) {
        this.userId = userId;
        this.pushType = pushType;
        this.pushCode = pushCode;
        this.deviceType = deviceType;
    }
}
