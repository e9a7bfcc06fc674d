/*
 * Holds processData with a currentUser branch carrying tenantId and a data branch carrying
 * contract, cancellation, deal-id, money and remark values. Nothing in the class assigns a field,
 * so missing branches read as null and chained getter calls then throw NullPointerException.
 */
package com.elnofen.asset.entity.process;

import java.util.List;

public class CancleRentData {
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
            private String cancelDate;
            private String cancelType;
            private String contractId;
            /**
             * getDealIds returns the stored list itself, so a caller that changes it changes this
             * object's data.
             */
            private List<String> dealIds;
            /**
             * depositMoney, oweMoney and surplusMoney are strings; no balance between them is
             * computed or checked here.
             */
            private String depositMoney;
            private String oweMoney;
            private String remark;
            private String surplusMoney;

            public String getCancelDate() {
                return cancelDate;
            }

            public String getCancelType() {
                return cancelType;
            }

            public String getContractId() {
                return contractId;
            }

            public List<String> getDealIds() {
                return dealIds;
            }

            public String getDepositMoney() {
                return depositMoney;
            }

            public String getOweMoney() {
                return oweMoney;
            }

            public String getRemark() {
                return remark;
            }

            public String getSurplusMoney() {
                return surplusMoney;
            }
        }
    }
}
