/*
 * Read-only list of notices. Each record has a title, a brief content and a creation date, all
 * kept as strings.
 */
package com.elnofen.asset.entity;

import java.io.Serializable;
import java.util.List;

public class NoticeListBean {
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean implements Serializable {
        /**
         * Fixed serialVersionUID, so serialized records stay readable while their fields remain
         * compatible.
         */
        private static final long serialVersionUID = 1L;

        private String briefContent;
        private String createDate;
        private String title;

        public String getBriefContent() {
            return briefContent;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getTitle() {
            return title;
        }
    }
}
