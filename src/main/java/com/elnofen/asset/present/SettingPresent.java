/*
 * Declares void requests for a version lookup, a download by url, an unbind, and a bind with a
 * code.
 */
package com.elnofen.asset.present;

public interface SettingPresent {
    void getVersion();

    void downloadFile(String url);

    void UnBind();
    void BindWechat(String code);
}
