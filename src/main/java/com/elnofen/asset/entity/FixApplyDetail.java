/*
 * Read-only detail of one fix application: applicant, money amounts, area, company, period,
 * project, remark and type as strings, with an int assetCount, an int status and a long id.
 */
package com.elnofen.asset.entity;

public class FixApplyDetail {
    private String applicant;
    /**
     * applyMoney and confirmMoney are both kept as strings, so any arithmetic or comparison on
     * them needs parsing by the caller.
     */
    private String applyMoney;
    private String area;
    private int assetCount;
    private String buildCompany;
    private String confirmMoney;
    private String createDate;
    private long id;
    private String no;
    private String period;
    private String project;
    private String remark;
    /**
     * An int status defaults to 0 when absent, and this class does not define what each value
     * means.
     */
    private int status;
    private String type;

    public String getApplicant() {
        return applicant;
    }

    public String getApplyMoney() {
        return applyMoney;
    }

    public String getArea() {
        return area;
    }

    public int getAssetCount() {
        return assetCount;
    }

    public String getBuildCompany() {
        return buildCompany;
    }

    public String getConfirmMoney() {
        return confirmMoney;
    }

    public String getCreateDate() {
        return createDate;
    }

    public long getId() {
        return id;
    }

    public String getNo() {
        return no;
    }

    public String getPeriod() {
        return period;
    }

    public String getProject() {
        return project;
    }

    public String getRemark() {
        return remark;
    }

    public int getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }
}
