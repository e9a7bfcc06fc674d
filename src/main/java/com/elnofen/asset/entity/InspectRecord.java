/*
 * Read-only list of inspection entries. Each entry has who inspected and when, danger and unusual
 * fields, and an array of image strings.
 */
package com.elnofen.asset.entity;

import java.util.List;

public class InspectRecord {
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean {
        private String createDate;
        private String danger;
        private long id;
        /**
         * image is a String array, unlike the single image string on Inspected and InspectList
         * records. It is null when not filled, so check it before iterating.
         */
        private String[] image;
        private String inspectUser;
        private String unusual;
        private String unusualRemark;

        public String getCreateDate() {
            return createDate;
        }

        public String getDanger() {
            return danger;
        }

        public long getId() {
            return id;
        }

        public String[] getImage() {
            return image;
        }

        public String getInspectUser() {
            return inspectUser;
        }

        public String getUnusual() {
            return unusual;
        }

        public String getUnusualRemark() {
            return unusualRemark;
        }
    }
}
