/*
 * Read-only openid and weChatName strings, null when absent.
 */
package com.elnofen.asset.entity;

public class WechatBindMsg {
    private String openid;
    private String weChatName;

    public String getOpenid() {
        return openid;
    }

    public String getWeChatName() {
        return weChatName;
    }
}
