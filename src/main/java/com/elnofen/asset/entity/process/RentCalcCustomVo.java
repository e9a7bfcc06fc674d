package com.elnofen.asset.entity.process;

/**
 * Holds one custom rent period. duration is a boxed Integer, null when absent, and money and the
 * dates are kept as strings; callers fill money and the dates through the setters.
 */
public class RentCalcCustomVo {
    private Integer duration;
    private String money;
    private String startDate;
    private String endDate;

    public Integer getDuration() {
        return duration;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }
}
