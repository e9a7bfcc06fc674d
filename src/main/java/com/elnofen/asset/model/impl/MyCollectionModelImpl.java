/*
 * Manages the user's collection folders: it lists them, creates one for an asset, deletes one by
 * id and renames one. Every request runs on the io scheduler and reports on the main thread to the
 * OnMyCollectionListener from the constructor. Only onSuccess is overridden, so failures reach
 * BaseSubscriber alone. editDir is the one method that can answer without a request, when its
 * folder name is missing.
 */
package com.elnofen.asset.model.impl;

import android.content.Context;

import com.elnofen.asset.base.BaseListModel;
import com.elnofen.asset.base.BaseObjectModel;
import com.elnofen.asset.entity.CollectionBean;
import com.elnofen.asset.model.MyCollectionModel;
import com.elnofen.asset.net.BaseSubscriber;
import com.elnofen.asset.net.NetworkManager;
import com.elnofen.asset.present.OnMyCollectionListener;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyCollectionModelImpl implements MyCollectionModel {
    OnMyCollectionListener listener;
    Context context;

    public MyCollectionModelImpl(OnMyCollectionListener listener, Context context) {
        this.listener = listener;
        this.context = context;
    }

    @Override
    public void getList() {
        NetworkManager.getInstance()
                .getCollection()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseListModel<CollectionBean>>(context) {
                    @Override
                    public void onSuccess(BaseListModel<CollectionBean> collectionBeanBaseListModel) {
                        super.onSuccess(collectionBeanBaseListModel);
                        // An empty result becomes a new empty ArrayList, so showCollection gets a
                        // non-null list. No synthetic new-folder entry is added here, unlike the
                        // mine page.
                        if (collectionBeanBaseListModel.getSize() > 0) {
                            MyCollectionModelImpl.this.listener.showCollection(collectionBeanBaseListModel.getList());
                        }else {
                            MyCollectionModelImpl.this.listener.showCollection(new ArrayList<CollectionBean>());
                        }
                    }
                });
    }

    @Override
    public void addCollcetion(String assetId) {
        NetworkManager.getInstance()
                .createForAssets(assetId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<Object>>(context) {
                    @Override
                    public void onSuccess(BaseObjectModel<Object> objectBaseObjectModel) {
                        super.onSuccess(objectBaseObjectModel);
                        // The response body is ignored; addSuccess carries no data.
                        MyCollectionModelImpl.this.listener.addSuccess();
                    }
                });
    }

    @Override
    public void delete(String id) {
        NetworkManager.getInstance()
                .deleteFavorite(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<Boolean>>(context) {
                    // The Boolean in the response is never read. deleteSuccess therefore fires on
                    // any successful response, including one whose data is false.
                    @Override
                    public void onSuccess(BaseObjectModel<Boolean> booleanBaseObjectModel) {
                        super.onSuccess(booleanBaseObjectModel);
                        MyCollectionModelImpl.this.listener.deleteSuccess();
                    }
                });
    }

    @Override
    public void editDir(String label, String dir) {
        // Only dir, the second argument, is validated; label is sent unchecked. A null or empty
        // dir stops before any request and reports the missing-name message through onError. A
        // name made only of spaces is not empty, so it passes. For example, editDir("x", "") makes
        // no call, while editDir("x", "A") sends editFavorite("x", "A").
        if (dir != null && !dir.isEmpty()) {
            NetworkManager.getInstance()
                    .editFavorite(label, dir)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new BaseSubscriber<BaseObjectModel<Object>>(context) {
                        @Override
                        public void onSuccess(BaseObjectModel<Object> objectBaseObjectModel) {
                            super.onSuccess(objectBaseObjectModel);
                            MyCollectionModelImpl.this.listener.editSuccess();
                        }
                    });
        } else {
            listener.onError("请输入文件夹名字！");
        }


    }
}
