/*
 * Carries the fields of a new danger report: deal ids, danger types, a remark, image and video
 * lists and the inspecting user. It is a plain holder with getters and setters; every field starts
 * null and nothing is validated.
 */
package com.elnofen.asset.entity;

import java.util.List;

public class AddBud {
    private List<Long> dealIds;
    private List<ErrorTypeSend> dangerTypes;
    private String remark;
    private List<images> dangerImage;
    private List<images> dangerVideo;
    private String inspectUser;

    public List<Long> getDealIds() {
        return dealIds;
    }

    public void setDealIds(List<Long> dealIds) {
        this.dealIds = dealIds;
    }

    /**
     * These accessors read and write the dangerTypes field despite their name, so mappers keyed on
     * property names and mappers keyed on field names see different names.
     */
    public List<ErrorTypeSend> getErrorTypeSends() {
        return dangerTypes;
    }

    public void setErrorTypeSends(List<ErrorTypeSend> errorTypeSends) {
        this.dangerTypes = errorTypeSends;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public List<images> getDangerImage() {
        return dangerImage;
    }

    public void setDangerImage(List<images> dangerImage) {
        this.dangerImage = dangerImage;
    }

    public List<images> getDangerVideo() {
        return dangerVideo;
    }

    public void setDangerVideo(List<images> dangerVideo) {
        this.dangerVideo = dangerVideo;
    }

    public String getInspectUser() {
        return inspectUser;
    }

    public void setInspectUser(String inspectUser) {
        this.inspectUser = inspectUser;
    }
}
