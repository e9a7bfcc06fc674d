/*
 * Wraps at most one Records object holding a renter's personal details, area splits and money
 * amounts, all as plain fields with getters and setters and no logic. Records is a non-static
 * inner class, so it can only be created from an existing PublicHouseBean, as in bean.new
 * Records(). The outer records field stays null until setRecords is called. It holds a single
 * object, not a collection.
 */
package com.elnofen.asset.entity.process;

public class PublicHouseBean {

    /**
     * One Records instance or null, never a list, so callers handling several records need one
     * wrapper per record.
     */
    private Records records;

    public Records getRecords() {
        return records;
    }

    public void setRecords(Records records) {
        this.records = records;
    }

    /**
     * Inner class whose implicit constructor takes the enclosing PublicHouseBean. The instance
     * used to create it is not linked to the records field, so it can be stored in a different
     * wrapper.
     */
    public class Records {

        private String name;
        /**
         * Boxed Integer, so null means not set and unboxing it to an int throws
         * NullPointerException.
         */
        private Integer type;
        private String renterPhone;
        /**
         * Credential number and type are Strings with no format check; they are stored exactly as
         * passed.
         */
        private String credentialNo;
        private String renterAddress;
        private String renterCredentialType;
        /**
         * Kept as a String rather than a boolean, so whatever text the caller supplies is stored
         * and returned unchanged.
         */
        private String lowIncome;
        private String renterSex;
        private String rentStartDate;
        private String signDate;
        /**
         * parArea and barArea are stored separately from rentArea, and nothing here sums them, so
         * rentArea only matches the parts if the caller sets it that way.
         */
        private String parArea;
        private String barArea;
        private String parMoney;
        private String barMoney;
        /**
         * money, oweMoney and monthMoney are independent Strings; no method computes the owed
         * amount from the others.
         */
        private String money;
        private String oweMoney;
        private String monthMoney;
        private String parRentMoney;
        private String barRentMoney;
        private String renterId;
        private String assetId;
        private String remark;
        private String rentArea;
        private String areaMoney;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Integer getType() {
            return type;
        }

        public void setType(Integer type) {
            this.type = type;
        }

        public String getRenterPhone() {
            return renterPhone;
        }

        public void setRenterPhone(String renterPhone) {
            this.renterPhone = renterPhone;
        }

        public String getCredentialNo() {
            return credentialNo;
        }

        public void setCredentialNo(String credentialNo) {
            this.credentialNo = credentialNo;
        }

        public String getRenterAddress() {
            return renterAddress;
        }

        public void setRenterAddress(String renterAddress) {
            this.renterAddress = renterAddress;
        }

        public String getRenterCredentialType() {
            return renterCredentialType;
        }

        public void setRenterCredentialType(String renterCredentialType) {
            this.renterCredentialType = renterCredentialType;
        }

        public String getLowIncome() {
            return lowIncome;
        }

        public void setLowIncome(String lowIncome) {
            this.lowIncome = lowIncome;
        }

        public String getRenterSex() {
            return renterSex;
        }

        public void setRenterSex(String renterSex) {
            this.renterSex = renterSex;
        }

        public String getRentStartDate() {
            return rentStartDate;
        }

        public void setRentStartDate(String rentStartDate) {
            this.rentStartDate = rentStartDate;
        }

        public String getSignDate() {
            return signDate;
        }

        public void setSignDate(String signDate) {
            this.signDate = signDate;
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

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getOweMoney() {
            return oweMoney;
        }

        public void setOweMoney(String oweMoney) {
            this.oweMoney = oweMoney;
        }

        public String getMonthMoney() {
            return monthMoney;
        }

        public void setMonthMoney(String monthMoney) {
            this.monthMoney = monthMoney;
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

        public String getRenterId() {
            return renterId;
        }

        public void setRenterId(String renterId) {
            this.renterId = renterId;
        }

        public String getAssetId() {
            return assetId;
        }

        public void setAssetId(String assetId) {
            this.assetId = assetId;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getRentArea() {
            return rentArea;
        }

        public void setRentArea(String rentArea) {
            this.rentArea = rentArea;
        }

        public String getAreaMoney() {
            return areaMoney;
        }

        public void setAreaMoney(String areaMoney) {
            this.areaMoney = areaMoney;
        }
    }
}
