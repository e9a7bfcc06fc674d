/*
 * Carries the payload of an asset-evaluation approval. A wrapper holds a ProcessDataBean, which
 * pairs a CurrentUserBean with a DataBean of report fields and a list of per-asset entries.
 * DataBean keeps evaluateValue, evaluatePrice and marketRental at the top level, and
 * AssetEvaluateDTO repeats the same three fields for each asset; nothing here sums or copies
 * values between the two levels. Each accessor reads or writes a single field with no checks.
 */
package com.elnofen.asset.entity.process;

import java.util.List;

public class ApprovalEvaluateInData {

    private ProcessDataBean processData;

    public ProcessDataBean getProcessData() {
        return processData;
    }

    public void setProcessData(ProcessDataBean processData) {
        this.processData = processData;
    }

    public static class ProcessDataBean {

        private CurrentUserBean currentUser;
        private DataBean data;

        public CurrentUserBean getCurrentUser() {
            return currentUser;
        }

        public void setCurrentUser(CurrentUserBean currentUser) {
            this.currentUser = currentUser;
        }

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        /**
         * Same shape as the CurrentUserBean in ApprovalEditContractData, but a distinct nested
         * type, so an instance of one cannot be assigned to a variable of the other.
         */
        public static class CurrentUserBean {

            private String deptId;
            private String tenantId;
            /**
             * A primitive boolean that defaults to false; the isIsInitial and setIsInitial pair
             * exposes it as the bean property isInitial.
             */
            private boolean isInitial;
            private String userName;
            private String userId;

            public String getDeptId() {
                return deptId;
            }

            public void setDeptId(String deptId) {
                this.deptId = deptId;
            }

            public String getTenantId() {
                return tenantId;
            }

            public void setTenantId(String tenantId) {
                this.tenantId = tenantId;
            }

            public boolean isIsInitial() {
                return isInitial;
            }

            public void setIsInitial(boolean isInitial) {
                this.isInitial = isInitial;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }
        }

        public static class DataBean {

            /**
             * These are boxed Double values: null when unset, and binary floating point. For
             * example, 0.1 + 0.2 evaluates to 0.30000000000000004, so exact equality checks on
             * derived sums may fail.
             */
            private Double marketRental;
            private Double evaluateValue;
            private String id;
            private String reportDate;
            private String basicDate;
            private String evaluateCompany;
            private String evaluateNo;
            private Double evaluatePrice;
            private String evaluateRemark;
            /**
             * The list is stored and returned as the same reference and stays null until set, so
             * iterating getAssets() on a fresh bean throws NullPointerException.
             */
            private List<AssetEvaluateDTO> assets;
            private Long tempId;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public List<AssetEvaluateDTO> getAssets() {
                return assets;
            }

            public void setAssets(List<AssetEvaluateDTO> assets) {
                this.assets = assets;
            }

            public String getReportDate() {
                return reportDate;
            }

            public void setReportDate(String reportDate) {
                this.reportDate = reportDate;
            }

            public String getBasicDate() {
                return basicDate;
            }

            public void setBasicDate(String basicDate) {
                this.basicDate = basicDate;
            }

            public String getEvaluateCompany() {
                return evaluateCompany;
            }

            public void setEvaluateCompany(String evaluateCompany) {
                this.evaluateCompany = evaluateCompany;
            }

            public String getEvaluateNo() {
                return evaluateNo;
            }

            public void setEvaluateNo(String evaluateNo) {
                this.evaluateNo = evaluateNo;
            }

            public Double getEvaluateValue() {
                return evaluateValue;
            }

            public void setEvaluateValue(Double evaluateValue) {
                this.evaluateValue = evaluateValue;
            }

            public Double getEvaluatePrice() {
                return evaluatePrice;
            }

            public void setEvaluatePrice(Double evaluatePrice) {
                this.evaluatePrice = evaluatePrice;
            }

            public Double getMarketRental() {
                return marketRental;
            }

            public void setMarketRental(Double marketRental) {
                this.marketRental = marketRental;
            }

            public String getEvaluateRemark() {
                return evaluateRemark;
            }

            public void setEvaluateRemark(String evaluateRemark) {
                this.evaluateRemark = evaluateRemark;
            }

            public Long getTempId() {
                return tempId;
            }

            public void setTempId(Long tempId) {
                this.tempId = tempId;
            }

            /**
             * A non-static inner class, so each instance holds a hidden reference to an enclosing
             * DataBean and must be created as data.new AssetEvaluateDTO(); it has no constructor
             * that works without a DataBean. Its fields are independent of the parent's same-named
             * Double fields.
             */
            public class AssetEvaluateDTO {

                private Double evaluateValue;
                private Double evaluatePrice;
                private Double marketRental;
                private String assetId;

                public String getAssetId() {
                    return assetId;
                }

                public void setAssetId(String assetId) {
                    this.assetId = assetId;
                }

                public Double getEvaluateValue() {
                    return evaluateValue;
                }

                public void setEvaluateValue(Double evaluateValue) {
                    this.evaluateValue = evaluateValue;
                }

                public Double getEvaluatePrice() {
                    return evaluatePrice;
                }

                public void setEvaluatePrice(Double evaluatePrice) {
                    this.evaluatePrice = evaluatePrice;
                }

                public Double getMarketRental() {
                    return marketRental;
                }

                public void setMarketRental(Double marketRental) {
                    this.marketRental = marketRental;
                }
            }
        }
    }
}
