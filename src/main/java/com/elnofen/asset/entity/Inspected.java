/*
 * Read-only list of inspected assets with their code, address, danger and unusual fields. image is
 * the only field with a setter, so it is the one value a caller can replace after loading.
 */
package com.elnofen.asset.entity;

import java.util.List;

public class Inspected {
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean {
        private String address;
        private String code;
        private String danger;
        private long dealId;
        private String image;
        private String unusual;
        private String unusualRemark;

        public String getAddress() {
            return address;
        }

        public String getCode() {
            return code;
        }

        public String getDanger() {
            return danger;
        }

        public long getDealId() {
            return dealId;
        }

        public String getImage() {
            return image;
        }

        /**
         * Overwrites the loaded image value; address, code, danger and the unusual fields stay as
         * received.
         */
        public void setImage(String image) {
            this.image = image;
        }

        public String getUnusual() {
            return unusual;
        }

        public String getUnusualRemark() {
            return unusualRemark;
        }
    }
}
