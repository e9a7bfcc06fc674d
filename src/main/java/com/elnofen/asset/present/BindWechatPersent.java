/*
 * Two calls: one sends a WechatBindBean, the other a login code string.
 */
package com.elnofen.asset.present;

import com.elnofen.asset.entity.WechatBindBean;

public interface BindWechatPersent {

    void BindWechat(WechatBindBean assetId);

    void LoginByWechat(String loginCode);
}
