/*
 * Requests a page of FixApplyList entries of a given type and hands the result to a
 * DealListListener.
 */
package com.elnofen.asset.model.impl;

import android.content.Context;

import com.elnofen.asset.base.BaseObjectModel;
import com.elnofen.asset.entity.FixApplyList;
import com.elnofen.asset.model.DealListModel;
import com.elnofen.asset.net.BaseSubscriber;
import com.elnofen.asset.net.NetworkManager;
import com.elnofen.asset.present.DealListListener;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Holds the context for BaseSubscriber and the listener that receives each page. Both are fixed at
 * construction.
 */
public class DealListModelImpl implements DealListModel {
    Context context;
    DealListListener listener;

    public DealListModelImpl(Context context, DealListListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void getList(int cur, int size, int type) {
        // The arguments go in the order cur, size, type, and the fourth is always 0. The result is
        // delivered on the main thread.
        NetworkManager.getInstance().getFixApplyList(cur,size,type,0)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<FixApplyList>>(context) {
                    @Override
                    public void onSuccess(BaseObjectModel<FixApplyList> result) {
                        // The parent onSuccess runs first. Then the whole data object, not only
                        // its records, goes to showList.
                        super.onSuccess(result);
                        listener.showList(result.data);
                    }
                });
    }
}
