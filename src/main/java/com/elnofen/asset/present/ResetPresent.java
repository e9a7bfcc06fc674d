/*
 * Declares one void step taking phone, code and password strings.
 */
package com.elnofen.asset.present;

public interface ResetPresent {
    void next(String phone, String code, String pwd);
}
