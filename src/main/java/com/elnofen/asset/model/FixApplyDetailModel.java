/*
 * Fetch by fixId, and a commit of keyword, title and feedback for a fixId.
 */
package com.elnofen.asset.model;

public interface FixApplyDetailModel {
    void getData(long fixId);

    void sendCommit(long fixId, String keyword, String title, String feedback);
}
