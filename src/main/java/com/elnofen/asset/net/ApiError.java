/*
 * Maps each result kind agreed with the server to the string code that replies are compared
 * against.
 */
package com.elnofen.asset.net;

/**
 * 定义和server约定的错误码
 */
public enum ApiError {

    SUCCESS("0"),
    FAIL("-1"),
    NO_NETWORK("-2"),;

    private String code;

    ApiError(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
