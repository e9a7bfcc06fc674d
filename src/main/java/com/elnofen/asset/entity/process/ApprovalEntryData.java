/*
 * Exposes read-only values nested as processData.data: a list of asset strings plus record
 * details. No field is assigned in the class, so absent levels read as null and chained getter
 * calls then throw NullPointerException.
 */
package com.elnofen.asset.entity.process;

import java.util.List;

public class ApprovalEntryData {
    private ProcessDataBean processData;

    public ProcessDataBean getProcessData() {
        return processData;
    }

    public static class ProcessDataBean {
        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public static class DataBean {
            private List<String> assets;
            private String fromCompany;
            private String recordDate;
            /**
             * recordMoney is a boxed Double, so it can be null; unboxing it into a double without
             * a check throws NullPointerException.
             */
            private Double recordMoney;
            private String recordType;
            private String remark;

            public List<String> getAssets() {
                return assets;
            }

            public String getFromCompany() {
                return fromCompany;
            }

            public String getRecordDate() {
                return recordDate;
            }

            public Double getRecordMoney() {
                return recordMoney;
            }

            public String getRecordType() {
                return recordType;
            }

            public String getRemark() {
                return remark;
            }
        }
    }
}
