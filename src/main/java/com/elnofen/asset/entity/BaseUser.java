/*
 * Profile strings for a user: identity, names, company and department. Only companyName, openid,
 * tenantId and weChatName have setters, so those four can be overwritten while the rest keep their
 * first values. All fields are Strings, so any absent value reads as null.
 */
package com.elnofen.asset.entity;

public class BaseUser {
    private String avatar;
    private String companyName;
    private String deptName;
    private String nickname;
    private String openid;
    private String tenantId;
    private String userId;
    private String username;
    private String weChatName;

    public String getAvatar() {
        return avatar;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getDeptName() {
        return deptName;
    }

    public String getNickname() {
        return nickname;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public String getUserId() {
        return userId;
    }

    public String getUsername() {
        return username;
    }

    public String getWeChatName() {
        return weChatName;
    }

    public void setWeChatName(String weChatName) {
        this.weChatName = weChatName;
    }
}
