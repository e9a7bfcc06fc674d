/*
 * Holds one nested tree of approval data: the root keeps a ProcessDataBean, which pairs a
 * CurrentUserBean with a DataBean, and the DataBean holds a single DealContract of contract terms,
 * amounts and category values. Every member is a private field with a plain getter and setter, and
 * no method validates, converts or derives anything. Each level therefore starts null (the one
 * primitive boolean starts false) until a caller sets it. Reading a contract value means walking
 * getProcessData(), getData() and getDealContract() and checking each result for null before going
 * on. DealContract is an inner, non-static class, so it can only be built from an existing
 * DataBean instance.
 */
package com.elnofen.asset.entity.process;

import java.util.List;

//审批-房屋数据
public class ApprovalPublicRentalData {

    /**
     * Root of the tree and null until setProcessData is called, so a chain such as
     * getProcessData().getData() throws NullPointerException on a fresh object.
     */
    private ProcessDataBean processData;

    public ProcessDataBean getProcessData() {
        return processData;
    }

    public void setProcessData(ProcessDataBean processData) {
        this.processData = processData;
    }

    /**
     * Static nested, so it can be built on its own with new
     * ApprovalPublicRentalData.ProcessDataBean(). Its user and data parts are set independently,
     * and either may be null while the other is filled.
     */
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
         * Static nested like its parent, but the DealContract it holds is an inner class tied to a
         * DataBean instance, so creating a contract needs a DataBean first.
         */
        public static class DataBean {

            /**
             * Filled only through setDealContract. The DataBean used to create a DealContract is
             * not linked to the field that stores it, so a contract created from one DataBean can
             * be stored in another.
             */
            private DealContract dealContract;

            public DealContract getDealContract() {
                return dealContract;
            }

            public void setDealContract(DealContract dealContract) {
                this.dealContract = dealContract;
            }

            /**
             * Non-static inner class: its implicit constructor takes the enclosing DataBean, so
             * code must write dataBean.new DealContract(), and it has no constructor without that
             * argument. Most values, including money, areas, percentages and dates, are plain
             * Strings kept exactly as given; for example a totalMoney of "1200.50" stays that
             * text, and any arithmetic needs a conversion by the caller.
             */
            public class DealContract{
                /**
                 * Kept alongside the single dealId field. Nothing here keeps the list and the
                 * single id consistent, so either can be set while the other stays null.
                 */
                private List<String> dealIds;

                /**
                 * Identifier fields are plain Strings with no format or presence check; each stays
                 * null until its setter runs.
                 */
                private String id;
                private String dealId;
                private String renterId;
                private String contractNo;
                private String rentType;
                /**
                 * Boxed Integer, like increaseType, increaseWay, rentUnit, pauseStatus, firstMonth
                 * and documentType. Null means not set and is distinct from 0, and unboxing a null
                 * into an int throws NullPointerException.
                 */
                private Integer chargeStyle;
                private String signDate;
                private Integer increaseType;
                private Integer increaseWay;
                /**
                 * Kept as text with no parsing or range check, so whatever string the caller
                 * passes comes back unchanged from getIncreasePercet.
                 */
                private String increasePercet;
                private String increaseDate;
                private Integer rentUnit;
                private String rentNature;
                private String rentArea;
                private String rentRange;
                /**
                 * The date fields are Strings with no parsing or ordering check, so a rentEndDate
                 * earlier than rentStartDate is stored as given.
                 */
                private String contractStartDate;
                private String rentStartDate;
                private String rentEndDate;
                /**
                 * totalMoney, depositMoney, areaMoney and monthMoney are independent Strings. No
                 * method computes one from another, so setting monthMoney to "1000" leaves
                 * totalMoney exactly as it was, and a caller that changes one amount must update
                 * the related ones itself.
                 */
                private String totalMoney;
                private String depositMoney;
                private String areaMoney;
                private String remark;
                private String monthMoney;
                private Integer pauseStatus;
                private String nature;
                private String buildStruct;
                private String dangerGrade;
                private String managerName;
                private String address;
                private String assetUse;
                private String category1;
                private String category2;
                private String category3;
                private String operator;
                /**
                 * firstMonth and firstMonthMoney are stored separately, and neither is derived
                 * from the other or from monthMoney.
                 */
                private Integer firstMonth;
                private String firstMonthMoney;
                private String contractRelationId;
                private String project;
                /**
                 * Each par and bar value (money, area, rent money) is its own String. Nothing sums
                 * them into rentArea, areaMoney or totalMoney, so those totals only match the
                 * parts if callers keep them in step.
                 */
                private String parMoney;
                private String barMoney;
                private String parArea;
                private String barArea;
                private String parRentMoney;
                private String barRentMoney;
                private Integer documentType;

                /**
                 * Returns the same List reference the field holds, so adding or removing items
                 * through it changes this contract's data. The result is null until setDealIds is
                 * called.
                 */
                public List<String> getDealIds() {
                    return dealIds;
                }

                /**
                 * Stores the caller's list reference itself, so later changes the caller makes to
                 * that list show through getDealIds.
                 */
                public void setDealIds(List<String> dealIds) {
                    this.dealIds = dealIds;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getDealId() {
                    return dealId;
                }

                public void setDealId(String dealId) {
                    this.dealId = dealId;
                }

                public String getRenterId() {
                    return renterId;
                }

                public void setRenterId(String renterId) {
                    this.renterId = renterId;
                }

                public String getContractNo() {
                    return contractNo;
                }

                public void setContractNo(String contractNo) {
                    this.contractNo = contractNo;
                }

                public String getRentType() {
                    return rentType;
                }

                public void setRentType(String rentType) {
                    this.rentType = rentType;
                }

                public Integer getChargeStyle() {
                    return chargeStyle;
                }

                public void setChargeStyle(Integer chargeStyle) {
                    this.chargeStyle = chargeStyle;
                }

                public String getSignDate() {
                    return signDate;
                }

                public void setSignDate(String signDate) {
                    this.signDate = signDate;
                }

                public Integer getIncreaseType() {
                    return increaseType;
                }

                public void setIncreaseType(Integer increaseType) {
                    this.increaseType = increaseType;
                }

                public Integer getIncreaseWay() {
                    return increaseWay;
                }

                public void setIncreaseWay(Integer increaseWay) {
                    this.increaseWay = increaseWay;
                }

                public String getIncreasePercet() {
                    return increasePercet;
                }

                public void setIncreasePercet(String increasePercet) {
                    this.increasePercet = increasePercet;
                }

                public String getIncreaseDate() {
                    return increaseDate;
                }

                public void setIncreaseDate(String increaseDate) {
                    this.increaseDate = increaseDate;
                }

                public Integer getRentUnit() {
                    return rentUnit;
                }

                public void setRentUnit(Integer rentUnit) {
                    this.rentUnit = rentUnit;
                }

                public String getRentNature() {
                    return rentNature;
                }

                public void setRentNature(String rentNature) {
                    this.rentNature = rentNature;
                }

                public String getRentArea() {
                    return rentArea;
                }

                public void setRentArea(String rentArea) {
                    this.rentArea = rentArea;
                }

                public String getRentRange() {
                    return rentRange;
                }

                public void setRentRange(String rentRange) {
                    this.rentRange = rentRange;
                }

                public String getContractStartDate() {
                    return contractStartDate;
                }

                public void setContractStartDate(String contractStartDate) {
                    this.contractStartDate = contractStartDate;
                }

                public String getRentStartDate() {
                    return rentStartDate;
                }

                public void setRentStartDate(String rentStartDate) {
                    this.rentStartDate = rentStartDate;
                }

                public String getRentEndDate() {
                    return rentEndDate;
                }

                public void setRentEndDate(String rentEndDate) {
                    this.rentEndDate = rentEndDate;
                }

                public String getTotalMoney() {
                    return totalMoney;
                }

                public void setTotalMoney(String totalMoney) {
                    this.totalMoney = totalMoney;
                }

                public String getDepositMoney() {
                    return depositMoney;
                }

                public void setDepositMoney(String depositMoney) {
                    this.depositMoney = depositMoney;
                }

                public String getAreaMoney() {
                    return areaMoney;
                }

                public void setAreaMoney(String areaMoney) {
                    this.areaMoney = areaMoney;
                }

                public String getRemark() {
                    return remark;
                }

                public void setRemark(String remark) {
                    this.remark = remark;
                }

                public String getMonthMoney() {
                    return monthMoney;
                }

                public void setMonthMoney(String monthMoney) {
                    this.monthMoney = monthMoney;
                }

                /**
                 * Returns the boxed value as stored. A caller testing it with == against an int
                 * unboxes it and throws NullPointerException if it was never set.
                 */
                public Integer getPauseStatus() {
                    return pauseStatus;
                }

                public void setPauseStatus(Integer pauseStatus) {
                    this.pauseStatus = pauseStatus;
                }

                public String getNature() {
                    return nature;
                }

                public void setNature(String nature) {
                    this.nature = nature;
                }

                public String getBuildStruct() {
                    return buildStruct;
                }

                public void setBuildStruct(String buildStruct) {
                    this.buildStruct = buildStruct;
                }

                public String getDangerGrade() {
                    return dangerGrade;
                }

                public void setDangerGrade(String dangerGrade) {
                    this.dangerGrade = dangerGrade;
                }

                public String getManagerName() {
                    return managerName;
                }

                public void setManagerName(String managerName) {
                    this.managerName = managerName;
                }

                public String getAddress() {
                    return address;
                }

                public void setAddress(String address) {
                    this.address = address;
                }

                public String getAssetUse() {
                    return assetUse;
                }

                public void setAssetUse(String assetUse) {
                    this.assetUse = assetUse;
                }

                public String getCategory1() {
                    return category1;
                }

                public void setCategory1(String category1) {
                    this.category1 = category1;
                }

                public String getCategory2() {
                    return category2;
                }

                public void setCategory2(String category2) {
                    this.category2 = category2;
                }

                public String getCategory3() {
                    return category3;
                }

                public void setCategory3(String category3) {
                    this.category3 = category3;
                }

                public String getOperator() {
                    return operator;
                }

                public void setOperator(String operator) {
                    this.operator = operator;
                }

                /**
                 * Boxed like the other Integer getters, so the result may be null and must be
                 * checked before unboxing.
                 */
                public Integer getFirstMonth() {
                    return firstMonth;
                }

                public void setFirstMonth(Integer firstMonth) {
                    this.firstMonth = firstMonth;
                }

                public String getFirstMonthMoney() {
                    return firstMonthMoney;
                }

                public void setFirstMonthMoney(String firstMonthMoney) {
                    this.firstMonthMoney = firstMonthMoney;
                }

                public String getContractRelationId() {
                    return contractRelationId;
                }

                public void setContractRelationId(String contractRelationId) {
                    this.contractRelationId = contractRelationId;
                }

                public String getProject() {
                    return project;
                }

                public void setProject(String project) {
                    this.project = project;
                }

                public String getParMoney() {
                    return parMoney;
                }

                public void setParMoney(String parMoney) {
                    this.parMoney = parMoney;
                }

                public String getBarMoney() {
                    return barMoney;
                }

                public void setBarMoney(String barMoney) {
                    this.barMoney = barMoney;
                }

                public String getParArea() {
                    return parArea;
                }

                public void setParArea(String parArea) {
                    this.parArea = parArea;
                }

                public String getBarArea() {
                    return barArea;
                }

                public void setBarArea(String barArea) {
                    this.barArea = barArea;
                }

                public String getParRentMoney() {
                    return parRentMoney;
                }

                public void setParRentMoney(String parRentMoney) {
                    this.parRentMoney = parRentMoney;
                }

                public String getBarRentMoney() {
                    return barRentMoney;
                }

                public void setBarRentMoney(String barRentMoney) {
                    this.barRentMoney = barRentMoney;
                }

                public Integer getDocumentType() {
                    return documentType;
                }

                public void setDocumentType(Integer documentType) {
                    this.documentType = documentType;
                }


            }

        }

        /**
         * Static nested and independent of DataBean, so user details can be set or replaced
         * without touching the contract data.
         */
        public static class CurrentUserBean {

            private String deptId;
            private String tenantId;
            /**
             * Primitive boolean, so it defaults to false and cannot hold null, unlike the boxed
             * Integers in DealContract; a missing value reads the same as false.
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

            /**
             * Under JavaBeans naming, this is-prefixed getter and setIsInitial together describe
             * one property named isInitial, so renaming either method breaks that pairing for
             * introspection-based tools.
             */
            public boolean isIsInitial() {
                return isInitial;
            }

            /**
             * Plain assignment with no side effects; the value is returned unchanged by
             * isIsInitial.
             */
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
    }
}
