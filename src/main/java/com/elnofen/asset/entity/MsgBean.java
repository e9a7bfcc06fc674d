/*
 * Read-only list of messages. Each record is Serializable, so it can be passed whole between
 * components, and status is the only field a caller can change.
 */
package com.elnofen.asset.entity;

import java.io.Serializable;
import java.util.List;

public class MsgBean {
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

        private String content;
        private String createDate;
        private String id;
        private String title;
        private boolean status;

        public String getContent() {
            return content;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public boolean isStatus() {
            return status;
        }

        /**
         * Changes only this in-memory record; nothing here sends the new status anywhere.
         */
        public void setStatus(boolean status) {
            this.status = status;
        }
    }
}
