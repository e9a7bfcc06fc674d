/*
 * Passes a paged notice request to a NoticeListModelImpl and shows the returned notice records in
 * the NoticeListView.
 */
package com.elnofen.asset.present.impl;

import android.content.Context;

import com.elnofen.asset.entity.NoticeListBean;
import com.elnofen.asset.model.impl.NoticeListModelImpl;
import com.elnofen.asset.present.NoticeListListener;
import com.elnofen.asset.present.NoticeListPresent;
import com.elnofen.asset.view.NoticeListView;

import java.util.List;

public class NoticeListPresentImpl implements NoticeListPresent, NoticeListListener{

    NoticeListView view;
    NoticeListModelImpl model;

    public NoticeListPresentImpl(Context context)
    {
        // Requires the Context to implement NoticeListView; the cast throws for any other Context.
        view = (NoticeListView) context;
        model = new NoticeListModelImpl(context, this);
    }

    @Override
    public void showData(List<NoticeListBean.RecordsBean> list)
    {
        view.showData(list);
    }

    /**
     * Page size and page number are forwarded unchanged, with no bounds check here.
     */
    @Override
    public void getList(int pageSize, int pageNumber)
    {
        model.getList(pageSize, pageNumber);
    }
}
