/*
 * Wraps the records list returned by getRentMsgData. Each DataBean keeps the address, contract
 * number and dates as plain strings, so no date parsing happens here.
 */
package com.elnofen.asset.entity.process;

import java.util.List;

public class RenterMsgData {
    private List<DataBean> records;

    public List<DataBean> getRecords() {
        return records;
    }

    public static class DataBean {
        private String address;
        /**
         * The underscored field names must match the JSON keys exactly, because the default Gson
         * used by NetworkManager binds by field name with no naming policy.
         */
        private String contract_no;
        private String contract_start_date;
        private String rent_end_date;
        private String sign_date;

        public String getAddress() {
            return address;
        }

        public String getContract_no() {
            return contract_no;
        }

        public String getContract_start_date() {
            return contract_start_date;
        }

        public String getRent_end_date() {
            return rent_end_date;
        }

        public String getSign_date() {
            return sign_date;
        }
    }
}
