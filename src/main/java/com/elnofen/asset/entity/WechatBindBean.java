/*
 * Mutable holder of openid, username, password and tenantId, with a getter and setter for each, so
 * it can be filled field by field and read back. Any field that is never set stays null.
 */
package com.elnofen.asset.entity;

public class WechatBindBean {
    private String openid;
    private String password;
    private String tenantId;
    private String username;

    public String getOpenid() {
        return openid;
    }

    public String getPassword() {
        return password;
    }

    public String getTenantId() {
        return tenantId;
    }

    public String getUsername() {
        return username;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
