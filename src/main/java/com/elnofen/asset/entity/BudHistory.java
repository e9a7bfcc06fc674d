/*
 * Read-only list of history records, each with a long id and a string number, remark, status and
 * type.
 */
package com.elnofen.asset.entity;

import java.util.List;

public class BudHistory {
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean {
        private long id;
        private String no;
        private String remark;
        /**
         * Status is a String here, whereas the BudList and BudDailyList records keep status as an
         * int.
         */
        private String status;
        private String type;

        public long getId() {
            return id;
        }

        public String getNo() {
            return no;
        }

        public String getRemark() {
            return remark;
        }

        public String getStatus() {
            return status;
        }

        public String getType() {
            return type;
        }
    }
}
