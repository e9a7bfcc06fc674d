/*
 * Wraps a list of rows, each RecordsBean holding an address, image, number, an asset id, a deal id
 * and a mutable check flag.
 */
package com.elnofen.asset.entity;

import java.util.List;

public class FixAssetList {
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean {
        private String address;
        private long assetId;
        private long dealId;
        private String image;
        private String no;
        /**
         * Only check has a setter, so it is the one field callers can toggle, and it starts false.
         */
        private boolean check;

        public String getAddress() {
            return address;
        }

        public long getAssetId() {
            return assetId;
        }

        public long getDealId() {
            return dealId;
        }

        public String getImage() {
            return image;
        }

        public String getNo() {
            return no;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
