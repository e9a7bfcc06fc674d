/*
 * Describes an action on one danger record: dangerId selects the record, handle and handleRemark
 * give the chosen handling, and an optional nested Fix carries the repair-application details. The
 * four-argument constructor fills everything at once, or the no-argument constructor plus setters
 * fills it step by step; the no-argument forms of both classes also let reflection-based mappers
 * create instances. No field is validated or cross-checked.
 */
package com.elnofen.asset.entity;

public class FixBud {

    private long dangerId;
    /**
     * Primitive int that reads as 0 when the empty constructor is used and no value is set.
     */
    private int handle;
    private String handleRemark;
    /**
     * May be null; nothing in this class requires a Fix for any handle value.
     */
    private Fix fix;

    public FixBud(long dangerId, int handle, String handleRemark, Fix fix) {
        this.dangerId = dangerId;
        this.handle = handle;
        this.handleRemark = handleRemark;
        this.fix = fix;
    }

    public FixBud() {
    }

    public long getDangerId() {
        return dangerId;
    }

    public void setDangerId(long dangerId) {
        this.dangerId = dangerId;
    }

    public int getHandle() {
        return handle;
    }

    public void setHandle(int handle) {
        this.handle = handle;
    }

    public String getHandleRemark() {
        return handleRemark;
    }

    public void setHandleRemark(String handleRemark) {
        this.handleRemark = handleRemark;
    }

    public Fix getFix() {
        return fix;
    }

    public void setFix(Fix fix) {
        this.fix = fix;
    }

    /**
     * Static nested, so a Fix can be created and passed around without any FixBud.
     */
    public static class Fix {

        /**
         * Deal ids are int[] here, while AddInspect uses long[] and AddBud List<Long>; ids beyond
         * the int range cannot be stored in this array.
         */
        private int[] dealId;
        private String project;
        private String type;
        private String area;
        /**
         * Money is kept as the String given, with no numeric conversion.
         */
        private String applyMoney;
        private String period;
        private String buildCompany;
        private String remark;
        /**
         * A single String rather than a list; this class sets no format for it.
         */
        private String dangers;

        public Fix() {
        }

        /**
         * Arguments are assigned by position and most are adjacent Strings, so swapping two, say
         * period and buildCompany, compiles without error; the dealId array is stored as passed,
         * not copied.
         */
        public Fix(int[] dealId, String project, String type, String area, String applyMoney, String period, String buildCompany, String remark, String dangers) {
            this.dealId = dealId;
            this.project = project;
            this.type = type;
            this.area = area;
            this.applyMoney = applyMoney;
            this.period = period;
            this.buildCompany = buildCompany;
            this.remark = remark;
            this.dangers = dangers;
        }

        public int[] getDealId() {
            return dealId;
        }

        public void setDealId(int[] dealId) {
            this.dealId = dealId;
        }

        public String getProject() {
            return project;
        }

        public void setProject(String project) {
            this.project = project;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getApplyMoney() {
            return applyMoney;
        }

        public void setApplyMoney(String applyMoney) {
            this.applyMoney = applyMoney;
        }

        public String getPeriod() {
            return period;
        }

        public void setPeriod(String period) {
            this.period = period;
        }

        public String getBuildCompany() {
            return buildCompany;
        }

        public void setBuildCompany(String buildCompany) {
            this.buildCompany = buildCompany;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getDangers() {
            return dangers;
        }

        public void setDangers(String dangers) {
            this.dangers = dangers;
        }
    }
}
