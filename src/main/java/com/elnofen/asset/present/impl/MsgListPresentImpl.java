/*
 * Handles a message list. Paged fetches filtered by isChecked, and watchMsg requests by id, go to
 * a MsgListModelImpl. Returned MsgBean data and a status-update signal go to the MsgListView.
 */
package com.elnofen.asset.present.impl;

import android.content.Context;

import com.elnofen.asset.entity.MsgBean;
import com.elnofen.asset.model.MsgListModel;
import com.elnofen.asset.model.impl.MsgListModelImpl;
import com.elnofen.asset.present.MsgListListener;
import com.elnofen.asset.present.MsgListPresent;
import com.elnofen.asset.view.MsgListView;

public class MsgListPresentImpl implements MsgListPresent, MsgListListener
{
    MsgListView view;
    MsgListModel model;

    public MsgListPresentImpl(Context context)
    {
        // The Context must implement MsgListView, or this cast throws ClassCastException.
        view = (MsgListView) context;
        model = new MsgListModelImpl(context, this);
    }

    @Override
    public void showMsg(MsgBean data)
    {
        view.showMsg(data);
    }

    @Override
    public void upDdateStatu()
    {
        view.upDdateStatu();
    }

    @Override
    public void getData(int pageSize, int pageNumber, String isChecked)
    {
        model.getData(pageSize, pageNumber, isChecked);
    }

    @Override
    public void watchMsg(String id)
    {
        model.watchMsg(id);
    }
}
