/*
 * Holds one asset's attributes as a flat read-only bean: several dozen String fields, a nested
 * CityBean whose only value is townId, and a primitive dispute flag. Unlike ApprovalInputData it
 * has no processData or currentUser wrapper and no assetId. No constructor or setter assigns a
 * field, so values arrive only by reflection, and unfilled ones read as null, or false for
 * dispute.
 */
package com.elnofen.asset.entity.process;

public class AssetInfo {
    /**
     * Address text is kept as given; oldAddress further down is a separate field with no link to
     * this one.
     */
    private String address;
    private String archiveCode;
    /**
     * assetTaxRate, historyValue and totalDepreciation are strings, so any arithmetic needs
     * parsing first and must handle null or malformed text.
     */
    private String assetTaxRate;
    private String assetUse;
    /**
     * The bdc, fcz and td prefixes each group a number, company and register date; the groups are
     * independent and nothing checks that they agree with each other.
     */
    private String bdcAddress;
    private String bdcNo;
    private String bdcOfCompany;
    private String bdcRegisterDate;
    private String buildStruct;
    private String buildYear;
    /**
     * The three category levels are independent strings; a caller cannot rely on category2 being
     * set only when category1 is.
     */
    private String category1;
    private String category2;
    private String category3;
    /**
     * city is the one nested object among the fields; when it is absent getCity returns null and
     * getCity().getTownId() throws NullPointerException.
     */
    private CityBean city;
    private String coast;
    private String code;
    private String coverArea;
    /**
     * curFloor and totalFloor are text, so comparing them needs parsing, and no such comparison
     * happens here.
     */
    private String curFloor;
    /**
     * Grade fields such as dangerGrade carry free text with no allowed-value check.
     */
    private String dangerGrade;
    private String decorate;
    /**
     * disputeReason is independent of dispute; a reason can be present while the flag is false.
     */
    private String disputeReason;
    private String dutyPeople;
    private String dutyPhone;
    private String fczBuildArea;
    private String fczNo;
    private String fczOfCompany;
    private String fczRegisterDate;
    private String fczTdArea;
    private String financeRemark;
    private String frontage;
    private String goodGrade;
    private String historyValue;
    private String houseType;
    private String illustrate;
    /**
     * inputDate and the register dates hold unparsed text, so their format is whatever the source
     * supplied.
     */
    private String inputDate;
    private String insideArea;
    private String invoiceUnitName;
    /**
     * managerId is stored as text rather than as a numeric id.
     */
    private String managerId;
    private String nature;
    private String oldAddress;
    private String originalUnit;
    private String propertyCompany;
    private String propertyRemark;
    private String publicArea;
    private String remark;
    private String sourceCompany;
    private String sourceType;
    private String tdDesign;
    private String tdExpire;
    private String tdNo;
    private String tdOfCompany;
    private String tdPlan;
    private String tdPurpose;
    private String tdRegisterDate;
    private String tdUseType;
    private String totalDepreciation;
    private String totalFloor;
    private String troubleGrade;
    private String type;
    private String useLimit;
    private String usedLimit;
    /**
     * Being a primitive, dispute defaults to false, so a missing value looks the same as an
     * explicit false.
     */
    private boolean dispute;

    public String getAddress() {
        return address;
    }

    public String getArchiveCode() {
        return archiveCode;
    }

    public String getAssetTaxRate() {
        return assetTaxRate;
    }

    public String getAssetUse() {
        return assetUse;
    }

    public String getBdcAddress() {
        return bdcAddress;
    }

    public String getBdcNo() {
        return bdcNo;
    }

    public String getBdcOfCompany() {
        return bdcOfCompany;
    }

    public String getBdcRegisterDate() {
        return bdcRegisterDate;
    }

    public String getBuildStruct() {
        return buildStruct;
    }

    public String getBuildYear() {
        return buildYear;
    }

    public String getCategory1() {
        return category1;
    }

    public String getCategory2() {
        return category2;
    }

    public String getCategory3() {
        return category3;
    }

    public CityBean getCity() {
        return city;
    }

    public String getCoast() {
        return coast;
    }

    public String getCode() {
        return code;
    }

    public String getCoverArea() {
        return coverArea;
    }

    public String getCurFloor() {
        return curFloor;
    }

    public String getDangerGrade() {
        return dangerGrade;
    }

    public String getDecorate() {
        return decorate;
    }

    public String getDisputeReason() {
        return disputeReason;
    }

    public String getDutyPeople() {
        return dutyPeople;
    }

    public String getDutyPhone() {
        return dutyPhone;
    }

    public String getFczBuildArea() {
        return fczBuildArea;
    }

    public String getFczNo() {
        return fczNo;
    }

    public String getFczOfCompany() {
        return fczOfCompany;
    }

    public String getFczRegisterDate() {
        return fczRegisterDate;
    }

    public String getFczTdArea() {
        return fczTdArea;
    }

    public String getFinanceRemark() {
        return financeRemark;
    }

    public String getFrontage() {
        return frontage;
    }

    public String getGoodGrade() {
        return goodGrade;
    }

    public String getHistoryValue() {
        return historyValue;
    }

    public String getHouseType() {
        return houseType;
    }

    public String getIllustrate() {
        return illustrate;
    }

    public String getInputDate() {
        return inputDate;
    }

    public String getInsideArea() {
        return insideArea;
    }

    public String getInvoiceUnitName() {
        return invoiceUnitName;
    }

    public String getManagerId() {
        return managerId;
    }

    public String getNature() {
        return nature;
    }

    public String getOldAddress() {
        return oldAddress;
    }

    public String getOriginalUnit() {
        return originalUnit;
    }

    public String getPropertyCompany() {
        return propertyCompany;
    }

    public String getPropertyRemark() {
        return propertyRemark;
    }

    public String getPublicArea() {
        return publicArea;
    }

    public String getRemark() {
        return remark;
    }

    public String getSourceCompany() {
        return sourceCompany;
    }

    public String getSourceType() {
        return sourceType;
    }

    public String getTdDesign() {
        return tdDesign;
    }

    public String getTdExpire() {
        return tdExpire;
    }

    public String getTdNo() {
        return tdNo;
    }

    public String getTdOfCompany() {
        return tdOfCompany;
    }

    public String getTdPlan() {
        return tdPlan;
    }

    public String getTdPurpose() {
        return tdPurpose;
    }

    public String getTdRegisterDate() {
        return tdRegisterDate;
    }

    public String getTdUseType() {
        return tdUseType;
    }

    public String getTotalDepreciation() {
        return totalDepreciation;
    }

    public String getTotalFloor() {
        return totalFloor;
    }

    public String getTroubleGrade() {
        return troubleGrade;
    }

    public String getType() {
        return type;
    }

    public String getUseLimit() {
        return useLimit;
    }

    public String getUsedLimit() {
        return usedLimit;
    }

    /**
     * Uses the is prefix for a boolean so JavaBeans tools treat it as the dispute property.
     */
    public boolean isDispute() {
        return dispute;
    }

    /**
     * CityBean only exposes townId, and like the outer class it has no setter, so townId stays
     * null unless filled reflectively.
     */
    public static class CityBean {
        private String townId;

        public String getTownId() {
            return townId;
        }
    }
}
