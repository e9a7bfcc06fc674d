/*
 * Declares one callback that receives a list of NoticeListBean.RecordsBean.
 */
package com.elnofen.asset.present;

import com.elnofen.asset.entity.NoticeListBean;

import java.util.List;

public interface NoticeListListener {
    void showData(List<NoticeListBean.RecordsBean> data);
}
