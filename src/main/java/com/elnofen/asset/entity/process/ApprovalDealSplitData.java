/*
 * Holds a nested read-only payload: processData wraps data, which carries a list of ids and a list
 * of TenantAssetDeal records. Nothing in the class assigns a field, so values can only be placed
 * by reflection. An unfilled level reads as null, and a chained call such as
 * getProcessData().getData().getIds() then throws NullPointerException.
 */
package com.elnofen.asset.entity.process;

import java.util.List;

public class ApprovalDealSplitData {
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
            private List<String> ids;
            /**
             * Each TenantAssetDeal keeps all its values as text, area included, so any arithmetic
             * on area must parse it first and cope with null.
             */
            private List<TenantAssetDeal> tenantAssetDeals;

            public List<String> getIds() {
                return ids;
            }

            public List<TenantAssetDeal> getTenantAssetDeals() {
                return tenantAssetDeals;
            }

            public static class TenantAssetDeal {
                private String address;
                private String area;
                private String code;
                private String nature;
                private String remark;

                public String getAddress() {
                    return address;
                }

                public String getArea() {
                    return area;
                }

                public String getCode() {
                    return code;
                }

                public String getNature() {
                    return nature;
                }

                public String getRemark() {
                    return remark;
                }
            }
        }
    }
}
