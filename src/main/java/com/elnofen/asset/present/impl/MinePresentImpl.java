/*
 * Backs a screen whose requests go to a MineModelImpl: the user, collections, inspection history,
 * messages, paged inspections and avatar upload. Results are handed to the MineView through
 * showUser, showCollection, show, showMsg and toRoad. The view is passed in rather than cast from
 * the Context, so it may be a different object from the Context.
 */
package com.elnofen.asset.present.impl;

import android.content.Context;

import com.elnofen.asset.entity.BaseUser;
import com.elnofen.asset.entity.CollectionBean;
import com.elnofen.asset.entity.InspectHistory;
import com.elnofen.asset.entity.InspectList;
import com.elnofen.asset.model.impl.MineModelImpl;
import com.elnofen.asset.present.MineListener;
import com.elnofen.asset.present.MinePresent;
import com.elnofen.asset.view.MineView;

import java.util.ArrayList;
import java.util.List;

public class MinePresentImpl implements MinePresent, MineListener
{

    MineView view;
    MineModelImpl model;

    public MinePresentImpl(MineView mineView, Context context) {
        this.view = mineView;
        model = new MineModelImpl(this, context);

    }

    @Override
    public void getUser()
    {
        model.getUser();
    }

    /**
     * Presenter and model names differ here: getColletion calls getCollectionList, and
     * getInspectHistory below calls getInspetcList.
     */
    @Override
    public void getColletion()
    {
        model.getCollectionList();
    }

    @Override
    public void getInspectHistory()
    {
        model.getInspetcList();
    }

    @Override
    public void upLoadHead(String path)
    {
        model.upLoadHead(path);
    }

    @Override
    public void getMsg(String page)
    {
        model.getMsg(page);
    }

    /**
     * Paging values travel as Strings and isChecked as a long; all three are passed to the model
     * unchanged.
     */
    @Override
    public void getInspect(long isChecked, String pageSize, String pageNumber)
    {
        model.getInspect(isChecked, pageSize, pageNumber);
    }

    @Override
    public void showUser(BaseUser baseUser)
    {
        view.showUser(baseUser);
    }

    @Override
    public void showCollection(List<CollectionBean> list)
    {
        view.showCollection(list);
    }

    @Override
    public void show(List<InspectHistory> dataBeans)
    {
        view.show(dataBeans);
    }

    @Override
    public void showMsg(int total)
    {
        view.showMsg(total);
    }

    @Override
    public void toRoad(ArrayList<InspectList.RecordsBean> data)
    {
        view.toRoad(data);
    }
}
