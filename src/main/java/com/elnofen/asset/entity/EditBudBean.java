/*
 * Request body built only through setters: the record id, its child type and remark, new image and
 * video lists, and the ids of images and videos to delete.
 */
package com.elnofen.asset.entity;

import java.util.List;

public class EditBudBean {
    private String childType;
    private List<images> dangerImage;
    private List<images> dangerVideo;
    private List<Long> delImageIds;
    private List<Long> delVideoIds;
    /**
     * This is a primitive long, so if setId is never called the id stays 0 rather than null.
     */
    private long id;
    private String remark;

    public void setChildType(String childType) {
        this.childType = childType;
    }

    public void setDangerImage(List<images> dangerImage) {
        this.dangerImage = dangerImage;
    }

    public void setDangerVideo(List<images> dangerVideo) {
        this.dangerVideo = dangerVideo;
    }

    public void setDelImageIds(List<Long> delImageIds) {
        this.delImageIds = delImageIds;
    }

    public void setDelVideoIds(List<Long> delVideoIds) {
        this.delVideoIds = delVideoIds;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
