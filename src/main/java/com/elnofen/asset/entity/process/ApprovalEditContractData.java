/*
 * Holds the payload of a contract-edit approval as a tree of mutable beans.
 * ApprovalEditContractData wraps one ProcessDataBean, which pairs a CurrentUserBean with a
 * DataBean, and DataBean points at one DealRenter and one DealContract. DealRenter and
 * DealContract are static classes declared beside DataBean inside ProcessDataBean, so they can be
 * built on their own and are linked only through DataBean's setters. Every method reads or writes
 * exactly one field, with no checks, defaults or copying, so whatever a caller sets, null
 * included, is what later getters return. A reader going from the root to a contract value walks
 * processData, data and then dealContract, and any link in that chain may be null.
 */
package com.elnofen.asset.entity.process;

import java.util.List;

/**
 * A freshly constructed instance has a null processData, so a call such as
 * getProcessData().getData() throws NullPointerException until setProcessData has been called with
 * a non-null bean.
 */
public class ApprovalEditContractData {

    private ProcessDataBean processData;

    public ProcessDataBean getProcessData() {
        return processData;
    }

    public void setProcessData(ProcessDataBean processData) {
        this.processData = processData;
    }

    /**
     * Groups the acting user and the business payload. Both references start null and are set
     * separately, so setting one never fills the other, and a caller that needs both must set
     * both.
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
         * User context carried with the process data. Here tenantId is a String, while
         * DealContract.tenantId is a Long, so comparing the two takes a conversion such as
         * Long.valueOf on this value, which throws NumberFormatException on non-numeric text.
         */
        public static class CurrentUserBean {

            private String deptId;
            private String tenantId;
            /**
             * This is a primitive boolean, so it reads as false when never set and can never be
             * null; an unset flag and an explicit false cannot be told apart.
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
             * Under JavaBeans naming, the pair isIsInitial and setIsInitial exposes a property
             * called isInitial, which matches the field name; renaming either method changes the
             * property name that bean tools see.
             */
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

        /**
         * Links the renter and the contract of one edit by reference only. A change made to the
         * object returned by getDealContract() or getDealRenter() alters the same instance that
         * any other holder of it sees, because nothing is copied on get or set.
         */
        public static class DataBean {

            private DealRenter dealRenter;
            private DealContract dealContract;


            public DealContract getDealContract() {
                return dealContract;
            }

            public void setDealContract(DealContract dealContract) {
                this.dealContract = dealContract;
            }

            public DealRenter getDealRenter() {
                return dealRenter;
            }

            public void setDealRenter(DealRenter dealRenter) {
                this.dealRenter = dealRenter;
            }
        }

        /**
         * Flat renter record. Fields with renter, company, legalPerson and agent prefixes sit side
         * by side, and nothing in the class ties any of those groups to the value of type, so
         * callers decide which fields apply and the rest simply stay null.
         */
        public static class DealRenter {

            private String id;
            private String renterCredentialType;
            /**
             * The only primitive field in this class: type reads as 0 when never set, while every
             * other field here is a String that reads as null when unset.
             */
            private int type;
            private String renterPhone;
            private String renterAddress;
            private String legalPersonPhone;
            private String agent;
            private String agentPhone;
            private String companyType;
            private String companyName;
            private String companyCredentialNo;
            private String legalPersonName;
            private String agentCredentialType;
            private String companyPhone;
            private String companyAddress;
            private String legalPersonCredentialNo;
            private String agentCredentialNo;
            /**
             * sparePhone and telphone are separate from renterPhone, companyPhone,
             * legalPersonPhone and agentPhone; each setter writes only its own field, so none of
             * these values is filled from another.
             */
            private String sparePhone;
            private String credentialNo;
            private String telphone;
            private String name;
            /**
             * lowIncome is held as text rather than a boolean, so any string can be stored,
             * including null or empty, and a reader has to interpret the text itself.
             */
            private String lowIncome;
            private String project;
            private String renterSex;

            public String getSparePhone() {
                return sparePhone;
            }

            public void setSparePhone(String sparePhone) {
                this.sparePhone = sparePhone;
            }

            public String getCredentialNo() {
                return credentialNo;
            }

            public void setCredentialNo(String credentialNo) {
                this.credentialNo = credentialNo;
            }

            public String getRenterSex() {
                return renterSex;
            }

            public void setRenterSex(String renterSex) {
                this.renterSex = renterSex;
            }

            public String getTelphone() {
                return telphone;
            }

            public void setTelphone(String telphone) {
                this.telphone = telphone;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getLowIncome() {
                return lowIncome;
            }

            public void setLowIncome(String lowIncome) {
                this.lowIncome = lowIncome;
            }

            public String getProject() {
                return project;
            }

            public void setProject(String project) {
                this.project = project;
            }

            /**
             * Accessors are not in field order, but each pair still maps one-to-one onto the field
             * of the same name; a new field needs its own getter and setter added by hand.
             */
            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getRenterCredentialType() {
                return renterCredentialType;
            }

            public void setRenterCredentialType(String renterCredentialType) {
                this.renterCredentialType = renterCredentialType;
            }

            /**
             * Returns the primitive int, so callers get 0 for a renter whose type was never set
             * and cannot detect that it is missing.
             */
            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getRenterPhone() {
                return renterPhone;
            }

            public void setRenterPhone(String renterPhone) {
                this.renterPhone = renterPhone;
            }

            public String getRenterAddress() {
                return renterAddress;
            }

            public void setRenterAddress(String renterAddress) {
                this.renterAddress = renterAddress;
            }

            public String getLegalPersonPhone() {
                return legalPersonPhone;
            }

            public void setLegalPersonPhone(String legalPersonPhone) {
                this.legalPersonPhone = legalPersonPhone;
            }

            public String getAgent() {
                return agent;
            }

            public void setAgent(String agent) {
                this.agent = agent;
            }

            public String getAgentPhone() {
                return agentPhone;
            }

            public void setAgentPhone(String agentPhone) {
                this.agentPhone = agentPhone;
            }

            public String getCompanyType() {
                return companyType;
            }

            public void setCompanyType(String companyType) {
                this.companyType = companyType;
            }

            public String getCompanyName() {
                return companyName;
            }

            public void setCompanyName(String companyName) {
                this.companyName = companyName;
            }

            public String getCompanyCredentialNo() {
                return companyCredentialNo;
            }

            public void setCompanyCredentialNo(String companyCredentialNo) {
                this.companyCredentialNo = companyCredentialNo;
            }

            public String getLegalPersonName() {
                return legalPersonName;
            }

            public void setLegalPersonName(String legalPersonName) {
                this.legalPersonName = legalPersonName;
            }

            public String getAgentCredentialType() {
                return agentCredentialType;
            }

            public void setAgentCredentialType(String agentCredentialType) {
                this.agentCredentialType = agentCredentialType;
            }

            public String getCompanyPhone() {
                return companyPhone;
            }

            public void setCompanyPhone(String companyPhone) {
                this.companyPhone = companyPhone;
            }

            public String getCompanyAddress() {
                return companyAddress;
            }

            public void setCompanyAddress(String companyAddress) {
                this.companyAddress = companyAddress;
            }

            public String getLegalPersonCredentialNo() {
                return legalPersonCredentialNo;
            }

            public void setLegalPersonCredentialNo(String legalPersonCredentialNo) {
                this.legalPersonCredentialNo = legalPersonCredentialNo;
            }

            public String getAgentCredentialNo() {
                return agentCredentialNo;
            }

            public void setAgentCredentialNo(String agentCredentialNo) {
                this.agentCredentialNo = agentCredentialNo;
            }
        }

        /**
         * Contract record. Amounts, areas, rates and dates are all held as String, so numeric or
         * date work on them needs parsing first; for example new BigDecimal applied to non-numeric
         * text throws NumberFormatException. Codes such as effectiveStatus, leaseType, rentUnit
         * and chargeStyle are boxed Integer and can be null.
         */
        public static class DealContract {

            private String id;
            private String rentStartDate;
            /**
             * tenantId, templateId and tempId are Long, while id, dealId and renterId are String.
             * Unboxing a null Long or Integer into a primitive, as in long t = getTenantId(),
             * throws NullPointerException.
             */
            private Long tenantId;
            private String signDate;
            /**
             * Boxed Integer codes compared with == compare object references. Integer.valueOf(100)
             * == Integer.valueOf(100) is true because small values are cached, but
             * Integer.valueOf(200) == Integer.valueOf(200) is false, so equals or intValue after a
             * null check gives a dependable comparison.
             */
            private Integer effectiveStatus;
            private Integer leaseType;
            private Integer rentUnit;
            private String rentType;
            private String rentEndDate;
            private String rentArea;
            private String rentNature;
            /**
             * Money fields keep the exact text given; "1200.50" stays that string. Adding it to
             * depositMoney means parsing both, for example new BigDecimal(totalMoney).add(new
             * BigDecimal(depositMoney)), which yields 1500.50 when the deposit is "300", and that
             * parse throws if either value is null.
             */
            private String totalMoney;
            private String depositMoney;
            private String rentRange;
            private Integer increaseType;
            /**
             * renterId is a plain String with no link to DataBean.dealRenter; nothing here checks
             * that it equals dealRenter.getId(), so the two can differ.
             */
            private String renterId;
            private String remark;
            private Integer increaseWay;
            /**
             * increasePercet is text, so both "5" and "5%" are accepted as given. The setter
             * stores whatever format the caller sends, and any reader has to handle each form it
             * may meet.
             */
            private String increasePercet;
            private String increaseDate;
            /**
             * dealId and dealIds are independent. Setting one leaves the other unchanged, so a
             * reader has to choose which one it relies on when both are present.
             */
            private String dealId;
            private String contractStartDate;
            private String address;
            private String nature;
            private String contractNo;
            private Integer chargeStyle;
            private String areaMoney;
            private Integer rentCalculateMethod;
            private String firstMonthMoney;
            private String monthMoney;
            private String operator;
            private String contractRelationId;
            private String buildStruct;
            private String dangerGrade;
            private String managerName;
            private String assetUse;
            /**
             * category1, category2 and category3 are three separate strings; nothing requires any
             * of them to be set together or in a particular order.
             */
            private String category1;
            private String category2;
            private String category3;
            private String propertyCompany;
            /**
             * templateId and tempId are both Long and stored separately; each setter touches only
             * its own field, so one is never derived from the other.
             */
            private Long templateId;
            private String originalUnit;
            /**
             * pauseStatus and pauseReason are set independently, so a reason can be present while
             * the status is null, or the reverse.
             */
            private Integer pauseStatus;
            private String pauseReason;
            private Long tempId;
            /**
             * rentArrears, arrearsStart and arrearsEnd are independent strings. No check keeps
             * arrearsStart before arrearsEnd or ties the amount to that range.
             */
            private String rentArrears;
            private String arrearsStart;
            private String arrearsEnd;

            /**
             * Paired bar and par values for area, money and rent money. Each has its own getter
             * and setter, and none is computed from the others or from rentArea, areaMoney or
             * totalMoney.
             */
            private String barArea;
            private String parArea;
            private String barMoney;
            private String parMoney;
            private String barRentMoney;
            private String parRentMoney;
            /**
             * Stays null, not empty, until setDealIds is called, so iterating getDealIds() on a
             * fresh bean throws NullPointerException.
             */
            private List<String> dealIds;
            private String project;
            /**
             * rentCalcCustoms is free text, and dayRentCalculateMethod is a second boxed code
             * alongside rentCalculateMethod; the two codes are set separately and may disagree.
             */
            private String rentCalcCustoms;
            private Integer dayRentCalculateMethod;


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

            /**
             * Returns the stored list itself, so adding to or removing from the result changes
             * this bean's contents directly.
             */
            public List<String> getDealIds() {
                return dealIds;
            }

            /**
             * Keeps the caller's list object, not a copy, so later changes the caller makes to
             * that list show through this bean.
             */
            public void setDealIds(List<String> dealIds) {
                this.dealIds = dealIds;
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

            public String getPropertyCompany() {
                return propertyCompany;
            }

            public void setPropertyCompany(String propertyCompany) {
                this.propertyCompany = propertyCompany;
            }


            /**
             * Returns the boxed value as stored. A check such as getEffectiveStatus() == 1 unboxes
             * it and throws NullPointerException when the status was never set.
             */
            public Integer getEffectiveStatus() {
                return effectiveStatus;
            }

            public void setEffectiveStatus(Integer effectiveStatus) {
                this.effectiveStatus = effectiveStatus;
            }

            /**
             * Long here, unlike the String tenantId on CurrentUserBean.
             * String.valueOf(getTenantId()) gives the text "null" when this is unset, which would
             * not match a missing user tenant that is a real null.
             */
            public Long getTenantId() {
                return tenantId;
            }

            public void setTenantId(Long tenantId) {
                this.tenantId = tenantId;
            }

            public Integer getLeaseType() {
                return leaseType;
            }

            public void setLeaseType(Integer leaseType) {
                this.leaseType = leaseType;
            }

            public String getPauseReason() {
                return pauseReason;
            }

            public void setPauseReason(String pauseReason) {
                this.pauseReason = pauseReason;
            }

            public Long getTemplateId() {
                return templateId;
            }

            public void setTemplateId(Long templateId) {
                this.templateId = templateId;
            }

            public String getOriginalUnit() {
                return originalUnit;
            }

            public void setOriginalUnit(String originalUnit) {
                this.originalUnit = originalUnit;
            }

            public String getOperator() {
                return operator;
            }

            public void setOperator(String operator) {
                this.operator = operator;
            }

            public String getContractRelationId() {
                return contractRelationId;
            }

            public void setContractRelationId(String contractRelationId) {
                this.contractRelationId = contractRelationId;
            }

            public Integer getRentCalculateMethod() {
                return rentCalculateMethod;
            }

            public void setRentCalculateMethod(Integer rentCalculateMethod) {
                this.rentCalculateMethod = rentCalculateMethod;
            }

            public String getFirstMonthMoney() {
                return firstMonthMoney;
            }

            public void setFirstMonthMoney(String firstMonthMoney) {
                this.firstMonthMoney = firstMonthMoney;
            }

            public Long getTempId() {
                return tempId;
            }

            public void setTempId(Long tempId) {
                this.tempId = tempId;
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

            public String getArrearsStart() {
                return arrearsStart;
            }

            public void setArrearsStart(String arrearsStart) {
                this.arrearsStart = arrearsStart;
            }

            public String getArrearsEnd() {
                return arrearsEnd;
            }

            public void setArrearsEnd(String arrearsEnd) {
                this.arrearsEnd = arrearsEnd;
            }

            public String getRentArrears() {
                return rentArrears;
            }

            public void setRentArrears(String rentArrears) {
                this.rentArrears = rentArrears;
            }

            public String getProject() {
                return project;
            }

            public void setProject(String project) {
                this.project = project;
            }

            public String getRentCalcCustoms() {
                return rentCalcCustoms;
            }

            public void setRentCalcCustoms(String rentCalcCustoms) {
                this.rentCalcCustoms = rentCalcCustoms;
            }

            /**
             * Returns null when never set, the same as rentCalculateMethod, so code that switches
             * on either value needs a null check first.
             */
            public Integer getDayRentCalculateMethod() {
                return dayRentCalculateMethod;
            }

            public void setDayRentCalculateMethod(Integer dayRentCalculateMethod) {
                this.dayRentCalculateMethod = dayRentCalculateMethod;
            }
        }
    }
}
