/*
 * Carries a task id, a process instance id and a comment; only setters exist, so nothing in the
 * class reads the values back and they can be read only by reflection over the private fields.
 */
package com.elnofen.asset.entity.process;

/**
 * Body of agree/refuse/returnToLast on an approval.
 */
public class ApprovalRequsetData {
    private String taskId;
    private String processInstanceId;
    private String comment;

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setProcessInstanceId(String processInstanceId) {
        this.processInstanceId = processInstanceId;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }
}
