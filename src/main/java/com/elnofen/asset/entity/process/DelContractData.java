/*
 * Holds processData whose data is a plain list of strings rather than a nested DataBean, plus
 * currentUser with tenantId. Nothing assigns the fields, so an unfilled list reads as null.
 */
package com.elnofen.asset.entity.process;

import java.util.List;

public class DelContractData {
    private ProcessDataBean processData;

    public ProcessDataBean getProcessData() {
        return processData;
    }

    public static class ProcessDataBean {
        private CurrentUserBean currentUser;
        private List<String> data;

        public CurrentUserBean getCurrentUser() {
            return currentUser;
        }

        public List<String> getData() {
            return data;
        }

        public static class CurrentUserBean {
            private String tenantId;

            public String getTenantId() {
                return tenantId;
            }
        }
    }
}
