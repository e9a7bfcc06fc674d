/*
 * Setter-only body with the target id, build company, confirmed money and period; id is a
 * primitive long and reads as 0 if setId is never called.
 */
package com.elnofen.asset.entity;

public class FixApplyCommit {
    private String buildCompany;
    private String confirmMoney;
    private long id;
    private String period;

    public void setBuildCompany(String buildCompany) {
        this.buildCompany = buildCompany;
    }

    public void setConfirmMoney(String confirmMoney) {
        this.confirmMoney = confirmMoney;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setPeriod(String period) {
        this.period = period;
    }
}
