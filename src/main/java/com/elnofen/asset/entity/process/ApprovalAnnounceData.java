/*
 * Read-only wrapper whose payload sits at processData.data: an announce date, a price, a style, a
 * list of assets and a remark. Each level is null when the response omits it.
 */
package com.elnofen.asset.entity.process;

import java.util.List;

public class ApprovalAnnounceData {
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
            private String announceDate;
            /**
             * Boxed, so null means no price; unboxing it without a check throws
             * NullPointerException.
             */
            private Double announcePrice;
            private String announceStyle;
            /**
             * Typed as List<Object>, so the elements are whatever the mapper builds for untyped
             * values, and callers must check and cast each one.
             */
            private List<Object> assets;
            private String remark;

            public String getAnnounceDate() {
                return announceDate;
            }

            public Double getAnnouncePrice() {
                return announcePrice;
            }

            public String getAnnounceStyle() {
                return announceStyle;
            }

            public List<Object> getAssets() {
                return assets;
            }

            public String getRemark() {
                return remark;
            }
        }
    }
}
