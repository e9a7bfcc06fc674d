/*
 * Holds one page of approval records plus the query's total count, with a nested Record for each
 * row. Fields have only getters, so callers can read them but never change them.
 */
package com.elnofen.asset.entity;

import java.util.List;

public class ApprovalBean {
    private List<Record> records;
    private int total;

    public List<Record> getRecords() {
        return records;
    }

    /**
     * All records of the query, not only this page's.
     */
    public int getTotal() {
        return total;
    }

    /**
     * One approval row: process instance, task and business key identifiers plus name, endType,
     * starter and start time, all kept as strings.
     */
    public static class Record {
        private String businessKey;
        private String endType;
        private String name;
        private String processInstanceId;
        private String startTime;
        private String startUser;
        private String taskId;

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

        public String getTaskId() {
            return taskId;
        }
    }
}
