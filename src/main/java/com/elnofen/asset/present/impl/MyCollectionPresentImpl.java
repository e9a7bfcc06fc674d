/*
 * Manages collection folders. Listing, adding by name, deleting by id and renaming by id all go to
 * a MyCollectionModelImpl. Each outcome reaches the MyCollectionView as a matching success
 * callback, a refreshed list, or onError with a message. Both fields are private and set once, in
 * the constructor.
 */
package com.elnofen.asset.present.impl;

import android.content.Context;

import com.elnofen.asset.entity.CollectionBean;
import com.elnofen.asset.model.MyCollectionModel;
import com.elnofen.asset.model.impl.MyCollectionModelImpl;
import com.elnofen.asset.present.MyCollectionPresent;
import com.elnofen.asset.present.OnMyCollectionListener;
import com.elnofen.asset.view.MyCollectionView;

import java.util.List;

public class MyCollectionPresentImpl implements MyCollectionPresent, OnMyCollectionListener{

    private MyCollectionView view;
    private MyCollectionModel model;

    public MyCollectionPresentImpl(Context context)
    {
        // The Context must implement MyCollectionView; otherwise the cast throws
        // ClassCastException before the model is created.
        view = (MyCollectionView) context;
        model = new MyCollectionModelImpl(this, context);
    }

    @Override
    public void getList()
    {
        model.getList();
    }

    @Override
    public void addCollcetion(String dirName)
    {
        model.addCollcetion(dirName);
    }

    @Override
    public void delete(String id)
    {
        model.delete(id);
    }

    @Override
    public void editDir(String id, String dirName)
    {
        model.editDir(id, dirName);
    }

    @Override
    public void showCollection(List<CollectionBean> list)
    {
        view.showCollection(list);
    }

    @Override
    public void onError(String msg)
    {
        view.onError(msg);
    }

    @Override
    public void deleteSuccess()
    {
        view.deleteSuccess();
    }

    @Override
    public void editSuccess()
    {
        view.editSuccess();
    }

    @Override
    public void addSuccess()
    {
        view.addSuccess();
    }
}
