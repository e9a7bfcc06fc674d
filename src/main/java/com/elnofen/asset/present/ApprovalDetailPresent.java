/*
 * Requests for one approval: load its data by code and link id, load progress by instance id, and
 * three decisions that each send an ApprovalRequsetData.
 */
package com.elnofen.asset.present;

import com.elnofen.asset.entity.process.ApprovalRequsetData;

public interface ApprovalDetailPresent {

    void getData(String approvalcode, String linkId);

    void getProgress(String instanceId);

    void agree(ApprovalRequsetData data);

    void refuse(ApprovalRequsetData data);

    void returnToLast(ApprovalRequsetData data);
}
