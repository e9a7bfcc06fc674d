/*
 * Read-only nickname and phone strings, each null when the response omits it.
 */
package com.elnofen.asset.entity;

public class UserDetail {
    private String nickname;
    private String phone;

    public String getNickname() {
        return nickname;
    }

    public String getPhone() {
        return phone;
    }
}
