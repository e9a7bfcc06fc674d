/*
 * Read-only holder for one approval progress entry: message, task name, time, type, and the acting
 * user's id and name, all as strings.
 */
package com.elnofen.asset.entity;

public class ApprovalProgressBean {
    private String message;
    private String taskName;
    private String time;
    private String type;
    private String userId;
    private String userName;

    public String getMessage() {
        return message;
    }

    public String getTaskName() {
        return taskName;
    }

    public String getTime() {
        return time;
    }

    public String getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }
}
