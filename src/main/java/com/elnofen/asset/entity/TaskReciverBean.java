/*
 * Read-only list of process tasks. Each record holds a business key, an end type, a name, a
 * process instance id, a start time and a start user, all as strings.
 */
package com.elnofen.asset.entity;

import java.util.List;

public class TaskReciverBean {
    private List<Record> records;

    public List<Record> getRecords() {
        return records;
    }

    /**
     * Has the same fields as TaskBeanList.RecordsBean but is a separate type, so a change to one
     * does not reach the other.
     */
    public static class Record {
        private String businessKey;
        private String endType;
        private String name;
        private String processInstanceId;
        private String startTime;
        private String startUser;

        public String getBusinessKey() {
            return businessKey;
        }

        public String getEndType() {
            return endType;
        }

        public String getName() {
            return name;
        }

        public String getProcessInstanceId() {
            return processInstanceId;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getStartUser() {
            return startUser;
        }
    }
}
