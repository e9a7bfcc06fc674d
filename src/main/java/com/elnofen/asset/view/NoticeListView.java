/*
 * Single callback handing the screen the NoticeListBean records to list.
 */
package com.elnofen.asset.view;

import com.elnofen.asset.entity.NoticeListBean;

import java.util.List;

/**
 * View side of NoticeListPresentImpl.
 */
public interface NoticeListView {
    void showData(List<NoticeListBean.RecordsBean> data);
}
