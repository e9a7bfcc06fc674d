/*
 * A page of fix application summaries plus the overall total; each RecordsBean keeps only the id,
 * number, creation date, remark and type.
 */
package com.elnofen.asset.entity;

import java.util.List;

public class FixApplyList {
    private List<RecordsBean> records;
    private int total;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public int getTotal() {
        return total;
    }

    public static class RecordsBean {
        private String createDate;
        /**
         * This is a primitive long, so an absent id reads as 0.
         */
        private long id;
        private String no;
        private String remark;
        private String type;

        public String getCreateDate() {
            return createDate;
        }

        public long getId() {
            return id;
        }

        public String getNo() {
            return no;
        }

        public String getRemark() {
            return remark;
        }

        public String getType() {
            return type;
        }
    }
}
