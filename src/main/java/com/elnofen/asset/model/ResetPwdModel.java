/*
 * Single next step taking keyword, title and feedback strings.
 */
package com.elnofen.asset.model;

public interface ResetPwdModel {
    void next(String keyword, String title, String feedback);
}
