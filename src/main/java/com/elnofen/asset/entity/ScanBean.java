/*
 * Read-only scan result. content is a plain String, and the nested Content type with tenantId,
 * menuCode and relationId is separate; nothing here turns one into the other.
 */
package com.elnofen.asset.entity;

public class ScanBean {
    private String content;
    private long expirationTime;
    private String source;

    public String getContent() {
        return content;
    }

    public long getExpirationTime() {
        return expirationTime;
    }

    public String getSource() {
        return source;
    }

    /**
     * relationId is a primitive long, so an omitted value reads as 0.
     */
    public static class Content {
        private String tenantId;
        private String menuCode;
        private long relationId;

        public String getTenantId() {
            return tenantId;
        }

        public String getMenuCode() {
            return menuCode;
        }

        public long getRelationId() {
            return relationId;
        }
    }
}
