/*
 * Shared constants giving the server host, port and WeChat app id.
 */
package com.elnofen.asset.util;

public class BuildConfigUtil {
    public static final String baseUrlIP = "gateway.example";
    public static final String baseUrlPort = "";
    public static final String wechatId = "YOUR_WECHAT_APP_ID";

}
