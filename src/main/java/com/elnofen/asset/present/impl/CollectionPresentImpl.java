/*
 * Presenter for the collected-assets screen. The view asks for a keyword-filtered page of assets
 * or for an item to be removed. The model reports back through showList and delete, which this
 * class passes on to the view.
 */
package com.elnofen.asset.present.impl;

import android.content.Context;

import com.elnofen.asset.entity.AssetList;
import com.elnofen.asset.model.CollectionModel;
import com.elnofen.asset.model.impl.CollectionModelImpl;
import com.elnofen.asset.present.CollectionListener;
import com.elnofen.asset.present.CollectionPresent;
import com.elnofen.asset.view.CollectionAssetView;

public class CollectionPresentImpl implements CollectionPresent,CollectionListener{
    CollectionAssetView view;
    CollectionModel model;
    public CollectionPresentImpl(Context context) {
        // The Context must implement CollectionAssetView; otherwise the cast throws
        // ClassCastException.
        this.view =(CollectionAssetView) context;
        model = new CollectionModelImpl(context,this);
    }

    @Override
    public void showList(AssetList list) {
        view.showList(list);
    }

    @Override
    public void delete() {
        view.delete();
    }

    @Override
    public void getList(String keyword, int size, int page) {
        // Here size comes before page, which is the reverse of some sibling presenters; the values
        // go to the model in the same order they arrive.
        model.getList(keyword, size, page);
    }

    @Override
    public void getDelete(String keyword, String collectionType) {
        // This is the request side of a delete, while delete() above is the model's completion
        // callback to the view.
        model.delete(keyword, collectionType);
    }
}
