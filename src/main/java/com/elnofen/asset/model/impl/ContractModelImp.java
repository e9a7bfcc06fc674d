/*
 * Fetches the data shown before editing a contract with a given id and passes it to a
 * ContractListener on the Android main thread.
 */
package com.elnofen.asset.model.impl;

import android.content.Context;

import com.elnofen.asset.base.BaseObjectModel;
import com.elnofen.asset.entity.process.EditConstractBeforBean;
import com.elnofen.asset.model.ContractModel;
import com.elnofen.asset.net.BaseSubscriber;
import com.elnofen.asset.net.NetworkManager;
import com.elnofen.asset.present.ContractListener;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ContractModelImp implements ContractModel {
    Context context;
    ContractListener listener;

    public ContractModelImp(Context context, ContractListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void getData(String id) {
        // The first argument is always null, so only the id selects the record. The call runs on
        // an IO thread.
        NetworkManager.getInstance().getEditConstractBeforBean(null,id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<EditConstractBeforBean>>(context) {
                    @Override
                    public void onSuccess(BaseObjectModel<EditConstractBeforBean> result) {
                        super.onSuccess(result);
                        // The response's data object is passed to showData unchanged.
                        listener.showData(result.data);
                    }
                });
    }
}
