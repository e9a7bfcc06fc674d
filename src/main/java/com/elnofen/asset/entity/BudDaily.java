/*
 * Holds a follow-up entry for one danger record, keyed by dangerId, with the inspecting user, a
 * remark, a status code, a period, a build company, a confirmed amount and image and video lists.
 * It is a plain holder with getters and setters; nothing checks the values or links the fields to
 * each other.
 */
package com.elnofen.asset.entity;

import java.util.List;

public class BudDaily {
    private long dangerId;
    private String inspectUser;
    private String remark;
    /**
     * Primitive int, so a status that was never set reads as 0.
     */
    private int status;
    private String period;
    private String buildCompany;
    /**
     * The amount is kept as a String, so this class does no numeric parsing or rounding.
     */
    private String confirmMoney;
    /**
     * The field named images shares its name with the element type images; Java keeps type and
     * field names in separate namespaces, so this compiles.
     */
    private List<images> images;
    private List<images> videos;

    public long getDangerId() {
        return dangerId;
    }

    public void setDangerId(long dangerId) {
        this.dangerId = dangerId;
    }

    public String getInspectUser() {
        return inspectUser;
    }

    public void setInspectUser(String inspectUser) {
        this.inspectUser = inspectUser;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getBuildCompany() {
        return buildCompany;
    }

    public void setBuildCompany(String buildCompany) {
        this.buildCompany = buildCompany;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public String getConfirmMoney() {
        return confirmMoney;
    }

    public void setConfirmMoney(String confirmMoney) {
        this.confirmMoney = confirmMoney;
    }

    public List<images> getImages() {
        return images;
    }

    public void setImages(List<images> images) {
        this.images = images;
    }

    public List<images> getVideos() {
        return videos;
    }

    public void setVideos(List<images> videos) {
        this.videos = videos;
    }
}
