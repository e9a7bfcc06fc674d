/*
 * Wraps two id lists under processData.data. Nothing here assigns the fields, so an unfilled level
 * reads as null and a chained getter call then fails.
 */
package com.elnofen.asset.entity.process;

import java.util.List;

public class ApprovalDelPaymentData {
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
            /**
             * dealIds is typed List<Object>, unlike ids, so its elements need a cast or conversion
             * before use as strings.
             */
            private List<Object> dealIds;
            private List<String> ids;

            public List<Object> getDealIds() {
                return dealIds;
            }

            public List<String> getIds() {
                return ids;
            }
        }
    }
}
