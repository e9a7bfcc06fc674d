/*
 * Setter-only request body: money, area, build company, period, project, remark and type as
 * strings, plus a list of long deal ids.
 */
package com.elnofen.asset.entity;

import java.util.List;

public class FixApply {
    /**
     * Money is kept as a String, so the class does no numeric parsing or range check and stores
     * whatever text is set.
     */
    private String applyMoney;
    private String area;
    private String buildCompany;
    private List<Long> dealId;
    private String period;
    private String project;
    private String remark;
    private String type;

    public void setApplyMoney(String applyMoney) {
        this.applyMoney = applyMoney;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setBuildCompany(String buildCompany) {
        this.buildCompany = buildCompany;
    }

    public void setDealId(List<Long> dealId) {
        this.dealId = dealId;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public void setProject(String project) {
        this.project = project;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setType(String type) {
        this.type = type;
    }
}
