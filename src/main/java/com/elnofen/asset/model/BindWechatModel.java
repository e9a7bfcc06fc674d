/*
 * Two WeChat operations: login from a code string, and binding through a WechatBindBean.
 */
package com.elnofen.asset.model;

import com.elnofen.asset.entity.WechatBindBean;

public interface BindWechatModel {
    void LoginByWechat(String code);

    void BindWechat(WechatBindBean wechatBindBean);
}
