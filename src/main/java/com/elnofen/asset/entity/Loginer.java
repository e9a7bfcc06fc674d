/*
 * Both fields are read-only strings with underscore names. A mapper that binds by field name needs
 * those exact names.
 */
package com.elnofen.asset.entity;

/**
 * Login result, stored whole as JSON in the "token" preference. No caller reads a member;
 * the token fields are what the HTTP client attaches to later requests.
 */
public class Loginer {
    private String access_token;
    private String token_type;

    public String getAccess_token() {
        return access_token;
    }

    public String getToken_type() {
        return token_type;
    }
}
