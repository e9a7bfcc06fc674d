/*
 * Holds processData with two branches: currentUser, whose only value is tenantId, and data with
 * contract, refund, remark and renter values. Nothing in the class assigns a field, so a missing
 * branch reads as null.
 */
package com.elnofen.asset.entity.process;

public class ApprovalGFZJRefuseRentData {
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
            private String contractId;
            private String refund;
            private String remark;
            /**
             * renterId is a boxed Long and may be null, so unboxing it to long unchecked throws
             * NullPointerException; refund stays text and needs parsing for arithmetic.
             */
            private Long renterId;

            public String getContractId() {
                return contractId;
            }

            public String getRefund() {
                return refund;
            }

            public String getRemark() {
                return remark;
            }

            public Long getRenterId() {
                return renterId;
            }
        }
    }
}
