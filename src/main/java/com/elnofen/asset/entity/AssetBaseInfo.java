/*
 * Carries a list of FieldsBean label/prop pairs alongside a String-to-String map of records; both
 * have setters, so callers may replace either one wholesale.
 */
package com.elnofen.asset.entity;

import java.util.List;
import java.util.Map;

public class AssetBaseInfo {
    private List<FieldsBean> fields;
    private Map<String, String> records;

    public List<FieldsBean> getFields() {
        return fields;
    }

    public void setFields(List<FieldsBean> fields) {
        this.fields = fields;
    }

    public Map<String, String> getRecords() {
        return records;
    }

    public void setRecords(Map<String, String> records) {
        this.records = records;
    }

    /**
     * A label and prop string pair that is read-only once filled.
     */
    public static class FieldsBean {
        private String label;
        private String prop;

        public String getLabel() {
            return label;
        }

        public String getProp() {
            return prop;
        }
    }
}
