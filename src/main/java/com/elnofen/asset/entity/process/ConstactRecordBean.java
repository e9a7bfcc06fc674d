/*
 * Holds a list of records, each a start date, end date and pay value kept as strings; nothing
 * orders the records or checks that a start precedes its end.
 */
package com.elnofen.asset.entity.process;

import java.util.List;

public class ConstactRecordBean {
    private List<Record> record;

    public List<Record> getRecord() {
        return record;
    }

    public static class Record {
        private String endDate;
        private String pay;
        private String startDate;

        public String getEndDate() {
            return endDate;
        }

        public String getPay() {
            return pay;
        }

        public String getStartDate() {
            return startDate;
        }
    }
}
