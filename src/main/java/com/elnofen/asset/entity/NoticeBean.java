/*
 * Reuses NoticeListBean.RecordsBean for its elements, so both responses share one record shape.
 */
package com.elnofen.asset.entity;

import java.util.List;

/**
 * Response of getNotice: the latest notices shown on the work tab.
 */
public class NoticeBean {
    private List<NoticeListBean.RecordsBean> records;

    public List<NoticeListBean.RecordsBean> getRecords() {
        return records;
    }
}
