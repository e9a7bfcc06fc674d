/*
 * Requests the list of units matching an organization name from NetworkManager and hands it to a
 * ChooseUnitListener on the Android main thread.
 */
package com.elnofen.asset.model.impl;

import android.content.Context;

import com.elnofen.asset.base.BaseObjectModel;
import com.elnofen.asset.entity.UnitBean;
import com.elnofen.asset.model.ChooseUnitModel;
import com.elnofen.asset.net.BaseSubscriber;
import com.elnofen.asset.net.NetworkManager;
import com.elnofen.asset.present.ChooseUnitListener;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChooseUnitModelImp implements ChooseUnitModel {
    ChooseUnitListener listener;
    Context context;

    public ChooseUnitModelImp(Context context, ChooseUnitListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void getChooseUnit(String orgName) {
        // The second argument is always "0". The network call runs on an IO thread.
        NetworkManager.getInstance().getUnit(orgName, "0")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<List<UnitBean>>>(context) {
                    @Override
                    public void onSuccess(BaseObjectModel<List<UnitBean>> result) {
                        super.onSuccess(result);
                        // The response's data list is passed to showList as it is.
                        listener.showList(result.data);

                    }
                });

    }
}
