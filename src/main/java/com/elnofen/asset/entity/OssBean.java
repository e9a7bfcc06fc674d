/*
 * Read-only response holding a bucket, an endpoint and a prefix, plus a nested CredentialsBean
 * with a key id, a secret and a security token, all as strings. Any of them is null when the
 * response omits it.
 */
package com.elnofen.asset.entity;

public class OssBean {
    private String bucket;
    private CredentialsBean credentials;
    private String endpoint;
    private String prefix;

    public String getBucket() {
        return bucket;
    }

    public CredentialsBean getCredentials() {
        return credentials;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public String getPrefix() {
        return prefix;
    }

    /**
     * Check this object for null before reading its values: it is null whenever the response lacks
     * credentials.
     */
    public static class CredentialsBean {
        private String accessKeyId;
        private String accessKeySecret;
        private String securityToken;

        public String getAccessKeyId() {
            return accessKeyId;
        }

        public String getAccessKeySecret() {
            return accessKeySecret;
        }

        public String getSecurityToken() {
            return securityToken;
        }
    }
}
