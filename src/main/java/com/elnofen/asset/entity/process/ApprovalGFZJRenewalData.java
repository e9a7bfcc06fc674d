/*
 * Holds processData with a currentUser branch carrying tenantId and a data branch carrying
 * contract dates and ids plus rentRange. Nothing in the class assigns a field, so absent branches
 * read as null.
 */
package com.elnofen.asset.entity.process;

public class ApprovalGFZJRenewalData {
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

        public static class CurrentUserBean {
            private String tenantId;

            public String getTenantId() {
                return tenantId;
            }
        }

        public static class DataBean {
            /**
             * Both contract dates are strings; nothing here parses them or checks that the start
             * comes before the end.
             */
            private String contractEndDate;
            private String contractId;
            private String contractStartDate;
            /**
             * rentRange is a primitive int, so an absent value reads as 0 and cannot be told apart
             * from an explicit 0, unlike the nullable renterId.
             */
            private int rentRange;
            private Long renterId;

            public String getContractEndDate() {
                return contractEndDate;
            }

            public String getContractId() {
                return contractId;
            }

            public String getContractStartDate() {
                return contractStartDate;
            }

            public int getRentRange() {
                return rentRange;
            }

            public Long getRenterId() {
                return renterId;
            }
        }
    }
}
