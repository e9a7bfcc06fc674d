/*
 * Lists records filtered by status and asset id, and deletes a record by id, sending results to
 * the BudInspectListener. Each method makes one request on the RxJava IO scheduler and reports on
 * the Android main thread.
 */
package com.elnofen.asset.model.impl;

import android.content.Context;

import com.elnofen.asset.base.BaseObjectModel;
import com.elnofen.asset.entity.BudList;
import com.elnofen.asset.model.BudInspectModel;
import com.elnofen.asset.net.BaseSubscriber;
import com.elnofen.asset.net.NetworkManager;
import com.elnofen.asset.present.BudInspectListener;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BudInspectModelImpl implements BudInspectModel {
    Context context;
    BudInspectListener listener;

    public BudInspectModelImpl(Context context, BudInspectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void getData(int current, int size,  int status, String assetId) {
        // Only the page, size, status and asset id are supplied, and the remaining three filter
        // arguments are always null.
        Observable<BaseObjectModel<BudList>> observable = NetworkManager.getInstance().getBudList(current,size,status,assetId,null,null,null);
        observable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).
                subscribe(new BaseSubscriber<BaseObjectModel<BudList>>(context) {
                    @Override
                    public void onSuccess(BaseObjectModel<BudList> budListBaseObjectModel) {
                        super.onSuccess(budListBaseObjectModel);
                        listener.showData(budListBaseObjectModel.data);
                    }
                });
    }

    @Override
    public void deleteData(long id) {
        // Deletion reports only completion: onDelete receives nothing from the response, so any
        // refresh of the list is left to the listener.
        Observable<BaseObjectModel<Object>> observable = NetworkManager.getInstance().deleteBud(id);
        observable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).
                subscribe(new BaseSubscriber<BaseObjectModel<Object>>(context) {
                    @Override
                    public void onSuccess(BaseObjectModel<Object> objectBaseObjectModel) {
                        super.onSuccess(objectBaseObjectModel);
                        listener.onDelete();
                    }
                });
    }

    @Override
    public void editData() {

    }
}
