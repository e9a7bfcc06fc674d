package com.elnofen.asset.net;

/**
 * API错误处理类
 */
public class ApiException extends RuntimeException {

    /**
     * Either a server code or an ApiError code, e.g. "-1" for parse failure.
     */
    private String errorCode;

    /**
     * 默认构造函数
     *
     * @param msg  错误信息
     * @param code 错误代码
     */
    public ApiException(String code, String msg) {
        // The message is what ApiErrorHelper shows in the toast.
        super(msg);
        this.errorCode = code;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
