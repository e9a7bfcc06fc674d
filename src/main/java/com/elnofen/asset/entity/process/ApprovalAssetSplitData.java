/*
 * Read-only wrapper whose payload sits at processData.data: one assetId and a list of
 * AssetSplitItemDTO items describing the parts. Each level and the list are null when absent.
 */
package com.elnofen.asset.entity.process;

import java.util.List;

public class ApprovalAssetSplitData {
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
             * A String here, unlike the long assetId on InspectList records, so comparing the two
             * needs a conversion.
             */
            private String assetId;
            private List<AssetSplitItemDTO> items;

            public String getAssetId() {
                return assetId;
            }

            public List<AssetSplitItemDTO> getItems() {
                return items;
            }

            /**
             * Each item has its own code, address and coverArea, plus the bdcNo, fczNo and tdNo
             * strings.
             */
            public static class AssetSplitItemDTO {
                private String address;
                private String bdcNo;
                private String code;
                /**
                 * Boxed, so an item may have no area. Adding items of 30.0 and null throws
                 * NullPointerException on unboxing instead of giving 30.0, so skip or default
                 * nulls before summing.
                 */
                private Double coverArea;
                private String fczNo;
                private String tdNo;

                public String getAddress() {
                    return address;
                }

                public String getBdcNo() {
                    return bdcNo;
                }

                public String getCode() {
                    return code;
                }

                public Double getCoverArea() {
                    return coverArea;
                }

                public String getFczNo() {
                    return fczNo;
                }

                public String getTdNo() {
                    return tdNo;
                }
            }
        }
    }
}
