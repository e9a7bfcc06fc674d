/*
 * Read-only wrapper whose processData holds two parts: currentUser, which carries a userId, and
 * data, which carries the request fields. Reach them with getProcessData().getCurrentUser() and
 * getProcessData().getData(), checking each step for null.
 */
package com.elnofen.asset.entity.process;

import java.util.List;

public class ApprovalAppryFixData {
    private ProcessDataBean processData;

    public ProcessDataBean getProcessData() {
        return processData;
    }

    public static class ProcessDataBean {
        private CurrentUserBean currentUser;
        private DataBean data;

        public CurrentUserBean getCurrentUser() {
            return currentUser;
        }

        public DataBean getData() {
            return data;
        }

        /**
         * Holds only userId, as a String.
         */
        public static class CurrentUserBean {
            private String userId;

            public String getUserId() {
                return userId;
            }
        }

        public static class DataBean {
            /**
             * applyMoney, area and period are Strings, so amounts arrive as text and any sum or
             * comparison needs parsing first.
             */
            private String applyMoney;
            private String area;
            private String buildCompany;
            /**
             * Holds a List of Strings despite the singular name, so one request can carry several
             * ids; it is null when absent.
             */
            private List<String> dealId;
            private String period;
            private String project;
            private String remark;
            /**
             * type is a free String with no set of allowed values fixed here.
             */
            private String type;

            public String getApplyMoney() {
                return applyMoney;
            }

            public String getArea() {
                return area;
            }

            public String getBuildCompany() {
                return buildCompany;
            }

            public List<String> getDealId() {
                return dealId;
            }

            public String getPeriod() {
                return period;
            }

            public String getProject() {
                return project;
            }

            public String getRemark() {
                return remark;
            }

            public String getType() {
                return type;
            }
        }
    }
}
