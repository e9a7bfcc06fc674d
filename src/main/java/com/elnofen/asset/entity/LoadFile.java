/*
 * Write-only request body. Setters fill it and there are no getters, so only a serializer reads it
 * back. One relationId and tenantId cover a list of File entries, and each entry pairs a menuCode
 * with its Resource list.
 */
package com.elnofen.asset.entity;

import java.util.List;

public class LoadFile {
    private List<File> files;
    private String relationId;
    private String tenantId;

    public void setFiles(List<File> files) {
        this.files = files;
    }

    public void setRelationId(String relationId) {
        this.relationId = relationId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public static class File {
        private String menuCode;
        private List<Resource> resources;

        public void setMenuCode(String menuCode) {
            this.menuCode = menuCode;
        }

        public void setResources(List<Resource> resources) {
            this.resources = resources;
        }

        public static class Resource {
            /**
             * filePath has both a getter and a setter, so a Resource can be read back as well as
             * filled.
             */
            private String filePath;

            public String getFilePath() {
                return filePath;
            }

            public void setFilePath(String filePath) {
                this.filePath = filePath;
            }
        }
    }
}
