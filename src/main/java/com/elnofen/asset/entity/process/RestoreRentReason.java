/*
 * Holds ten form values as private fields with plain getters and setters and no logic, so each
 * starts null and is returned exactly as last set. Dates and text are Strings, while the area and
 * total are boxed Doubles.
 */
package com.elnofen.asset.entity.process;

//恢复租赁表单数据
public class RestoreRentReason {

    private String assetAddress;
    private String dealCode;
    /**
     * rentArea and totalMoney are boxed Doubles here, while the other classes keep these amounts
     * as Strings. Copying between them needs an explicit conversion, and a null must be checked
     * before unboxing to double.
     */
    private Double rentArea;
    private String rentNature;
    private String rentUserName;
    /**
     * Both contract dates are Strings with no parsing or ordering check, so an end date before the
     * start date is stored as given.
     */
    private String contractStartDate;
    private String contractEndDate;
    private Double totalMoney;
    /**
     * pauseReason and pauseDate are set independently, so either may be filled while the other
     * stays null.
     */
    private String pauseReason;
    private String pauseDate;

    public String getAssetAddress() {
        return assetAddress;
    }

    public void setAssetAddress(String assetAddress) {
        this.assetAddress = assetAddress;
    }

    public String getDealCode() {
        return dealCode;
    }

    public void setDealCode(String dealCode) {
        this.dealCode = dealCode;
    }

    public Double getRentArea() {
        return rentArea;
    }

    public void setRentArea(Double rentArea) {
        this.rentArea = rentArea;
    }

    public String getRentNature() {
        return rentNature;
    }

    public void setRentNature(String rentNature) {
        this.rentNature = rentNature;
    }

    public String getRentUserName() {
        return rentUserName;
    }

    public void setRentUserName(String rentUserName) {
        this.rentUserName = rentUserName;
    }

    public String getContractStartDate() {
        return contractStartDate;
    }

    public void setContractStartDate(String contractStartDate) {
        this.contractStartDate = contractStartDate;
    }

    public String getContractEndDate() {
        return contractEndDate;
    }

    public void setContractEndDate(String contractEndDate) {
        this.contractEndDate = contractEndDate;
    }

    public Double getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(Double totalMoney) {
        this.totalMoney = totalMoney;
    }

    public String getPauseReason() {
        return pauseReason;
    }

    public void setPauseReason(String pauseReason) {
        this.pauseReason = pauseReason;
    }

    public String getPauseDate() {
        return pauseDate;
    }

    public void setPauseDate(String pauseDate) {
        this.pauseDate = pauseDate;
    }
}
