/*
 * Gson decodes one page of reports from getReport into this class. records lists the reports; each
 * carries title, dates, a url, a flag and a nested datas list of name/value rows.
 */
package com.elnofen.asset.entity.report;

import java.util.List;

public class ReportBean {
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean {
        private List<DatasBean> datas;
        private String recordData;
        private String sendDate;
        private String title;
        private String url;
        /**
         * A primitive boolean, so a report without this key reads as false rather than null.
         */
        private boolean overstep;

        public List<DatasBean> getDatas() {
            return datas;
        }

        public String getRecordData() {
            return recordData;
        }

        public String getSendDate() {
            return sendDate;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public boolean isOverstep() {
            return overstep;
        }

        /**
         * One row of a report record's child list (shown by ReportChildAdapter).
         */
        public static class DatasBean {
            private String name;
            private String value;

            public String getName() {
                return name;
            }

            public String getValue() {
                return value;
            }
        }
    }
}
