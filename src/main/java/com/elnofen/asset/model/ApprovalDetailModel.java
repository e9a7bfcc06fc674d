/*
 * Loads one approval by id and type and its progress by id, and takes three actions on it.
 */
package com.elnofen.asset.model;

import com.elnofen.asset.entity.process.ApprovalRequsetData;

public interface ApprovalDetailModel {
    void getData(String id, String type);

    void getProgress(String id);

    /**
     * agree, refuse and returnToLast all take the same ApprovalRequsetData argument type.
     */
    void agree(ApprovalRequsetData approvalRequsetData);

    void refuse(ApprovalRequsetData approvalRequsetData);

    void returnToLast(ApprovalRequsetData approvalRequsetData);
}
