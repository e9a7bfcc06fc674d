/*
 * Holds a user name, password, tenantId and type. The name, password and type have setters, but
 * tenantId has none, so it only gets a value through deserialization or reflection.
 */
package com.elnofen.asset.entity;

public class UserBean {
    private String pwd;
    private String tenantId;
    /**
     * type is a primitive int, so it reads as 0 when it is never set.
     */
    private int type;
    private String userName;

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public String getTenantId() {
        return tenantId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
