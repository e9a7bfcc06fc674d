/*
 * Read-only wrapper whose payload sits at processData.data: a list of asset strings, a target
 * organization id, a transfer area, a transfer date and a remark. Each level is null when absent.
 */
package com.elnofen.asset.entity.process;

import java.util.List;

public class ApprovaTransferData {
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
            private String remark;
            private String targetOrganizationId;
            /**
             * Boxed, so null means absent; unboxing it without a check throws
             * NullPointerException.
             */
            private Double transferArea;
            /**
             * Kept as text and never parsed here.
             */
            private String transferDate;

            public List<String> getAssets() {
                return assets;
            }

            public String getRemark() {
                return remark;
            }

            public String getTargetOrganizationId() {
                return targetOrganizationId;
            }

            public Double getTransferArea() {
                return transferArea;
            }

            public String getTransferDate() {
                return transferDate;
            }
        }
    }
}
