/*
 * Holds a flat set of contract values as private fields with plain getters and setters, with no
 * validation or derivation, so each value starts null and comes back exactly as last set. The
 * fields match those of DealContract in ApprovalPublicRentalData, except that this class has
 * rentCalculateMethod and dayRentCalculateMethod where DealContract has firstMonth, and it has no
 * dealIds list. A property-by-property copy between the two therefore leaves those differing
 * fields unfilled on the target. Unlike DealContract it is a top-level class, so a plain
 * no-argument constructor creates it without any enclosing object.
 */
package com.elnofen.asset.entity.process;

//编辑合同之前的合同信息
public class EditConstractBeforBean {

    /**
     * Identifier fields are plain Strings with no format or presence check, and none of the
     * setters rejects null.
     */
    private String id;
    private String dealId;
    private String renterId;
    private String contractNo;
    private String rentType;
    /**
     * Boxed Integer, like the other Integer fields here, so null means not set and is distinct
     * from 0. Unboxing a null into an int throws NullPointerException.
     */
    private Integer chargeStyle;
    private String signDate;
    private Integer increaseType;
    private Integer increaseWay;
    /**
     * Percentage kept as text with no parsing or range check; the stored string is returned
     * unchanged.
     */
    private String increasePercet;
    private String increaseDate;
    private Integer rentUnit;
    private String rentNature;
    private String rentArea;
    private String rentRange;
    /**
     * Dates are Strings with no parsing or ordering check, so the bean accepts a rentEndDate
     * earlier than rentStartDate and a contractStartDate after either.
     */
    private String contractStartDate;
    private String rentStartDate;
    private String rentEndDate;
    /**
     * The money and area amounts are independent Strings, and no method derives totalMoney from
     * monthMoney or the par/bar parts. A copy that changes one amount leaves the others unchanged.
     */
    private String totalMoney;
    private String depositMoney;
    private String areaMoney;
    private String remark;
    private String monthMoney;
    /**
     * Boxed status value kept as given; this class attaches no meaning to any particular number.
     */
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
     * Has no counterpart field in DealContract, so a name-based copy from that class leaves it
     * null.
     */
    private Integer rentCalculateMethod;
    private String firstMonthMoney;
    private String contractRelationId;
    private String project;
    private String parMoney;
    private String barMoney;
    private String parArea;
    private String barArea;
    private String parRentMoney;
    private String barRentMoney;
    private Integer documentType;
    /**
     * Stored independently of rentCalculateMethod, and nothing ties the two together, so either
     * may be set or null on its own. Like rentCalculateMethod, it has no matching field in
     * DealContract.
     */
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

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    /**
     * Returns the boxed value as stored, possibly null, so callers must check it before using it
     * as an int.
     */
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

    /**
     * May be null even when getRentCalculateMethod is not, since each has its own setter.
     */
    public Integer getDayRentCalculateMethod() {
        return dayRentCalculateMethod;
    }

    /**
     * Plain assignment; it does not touch rentCalculateMethod or any other field.
     */
    public void setDayRentCalculateMethod(Integer dayRentCalculateMethod) {
        this.dayRentCalculateMethod = dayRentCalculateMethod;
    }
}
