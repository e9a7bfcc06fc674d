/*
 * Holds read-only values under processData.data: a list of assets plus company, contract, project,
 * date range, total price and remark. Nothing in the class assigns a field, so unfilled levels
 * read as null and chained getter calls then fail.
 */
package com.elnofen.asset.entity.process;

import java.util.List;

public class ApprovalPledgeInInData {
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
             * assets is a List<Object>, so its elements need a cast before use.
             */
            private List<Object> assets;
            private String company;
            private String contactNo;
            /**
             * endDate and startDate are text; nothing checks their format or their order.
             */
            private String endDate;
            private String pledgeRemark;
            private String project;
            private String startDate;
            /**
             * totalPrices is a boxed Double and may be null, so unboxing it unchecked throws
             * NullPointerException.
             */
            private Double totalPrices;

            public List<Object> getAssets() {
                return assets;
            }

            public String getCompany() {
                return company;
            }

            public String getContactNo() {
                return contactNo;
            }

            public String getEndDate() {
                return endDate;
            }

            public String getPledgeRemark() {
                return pledgeRemark;
            }

            public String getProject() {
                return project;
            }

            public String getStartDate() {
                return startDate;
            }

            public Double getTotalPrices() {
                return totalPrices;
            }
        }
    }
}
