/*
 * Version fetch, file download by URL, WeChat bind by code, and UnBind.
 */
package com.elnofen.asset.model;

public interface VersionModel {
   void getVersion();

    void downloadFile(String fileUrl);

    void BindWechat(String code);

    void UnBind();
}
