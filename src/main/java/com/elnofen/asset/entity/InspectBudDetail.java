/*
 * Read-only inspection detail: a remark, images and videos as plain lists of strings, and
 * TypesBean entries that pair a type with a childType.
 */
package com.elnofen.asset.entity;

import java.util.List;

public class InspectBudDetail {
    /**
     * These are plain strings, unlike the images objects used by the BudList and BudDailyList
     * records.
     */
    private List<String> images;
    private String remark;
    private List<TypesBean> types;
    private List<String> videos;

    public List<String> getImages() {
        return images;
    }

    public String getRemark() {
        return remark;
    }

    public List<TypesBean> getTypes() {
        return types;
    }

    public List<String> getVideos() {
        return videos;
    }

    public static class TypesBean {
        private String childType;
        private String type;

        public String getChildType() {
            return childType;
        }

        public String getType() {
            return type;
        }
    }
}
