/*
 * Holds read-only values under processData.data: a list of assets plus finance details, both
 * parties, a date, a value and free text. No field is assigned in the class, so an absent level
 * reads as null and a chained getter call then throws NullPointerException.
 */
package com.elnofen.asset.entity.process;

import java.util.List;

public class ApprovalFinanceInData {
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
             * assets is typed List<Object>, so each element needs a cast or conversion; the getter
             * hands back the list itself, so changes made through it alter this object.
             */
            private List<Object> assets;
            private String contactNo;
            private String creditor;
            private String debtor;
            private String financeDate;
            /**
             * financeValue is a boxed Double that may be null; check it before unboxing.
             */
            private Double financeValue;
            private String purpose;
            private String remark;

            public List<Object> getAssets() {
                return assets;
            }

            public String getContactNo() {
                return contactNo;
            }

            public String getCreditor() {
                return creditor;
            }

            public String getDebtor() {
                return debtor;
            }

            public String getFinanceDate() {
                return financeDate;
            }

            public Double getFinanceValue() {
                return financeValue;
            }

            public String getPurpose() {
                return purpose;
            }

            public String getRemark() {
                return remark;
            }
        }
    }
}
