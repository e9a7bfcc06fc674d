/*
 * Fetches one page of people who can be chosen as inspectors and gives the listener everyone on it
 * except the logged-in user.
 */
package com.elnofen.asset.model.impl;

import android.content.Context;

import com.elnofen.asset.GFGJApplication;
import com.elnofen.asset.base.BaseObjectModel;
import com.elnofen.asset.entity.Person;
import com.elnofen.asset.model.AddCheckPersonModel;
import com.elnofen.asset.net.BaseSubscriber;
import com.elnofen.asset.net.NetworkManager;
import com.elnofen.asset.present.AddChcekPersonListener;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddCheckPersonModelImpl implements AddCheckPersonModel {
    AddChcekPersonListener listener;
    Context context;

    public AddCheckPersonModelImpl(AddChcekPersonListener listener, Context context) {
        this.listener = listener;
        this.context = context;
    }

    @Override
    public void getData(int pageNo, int pageSize) {
        // The page number and size are passed through unchanged; the reply is handled on the main
        // thread.
        NetworkManager.getInstance().getInspectUser(pageNo, pageSize)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<Person>>(context) {
                    @Override
                    public void onSuccess(BaseObjectModel<Person> model) {
                        super.onSuccess(model);
                        ArrayList<Person.RecordsBean> recordsBeans = new ArrayList<>();
                        // Leave out the current user
                        for (Person.RecordsBean recordsBean : model.data.getRecords()) {
                            // The record id is turned into text with + "" so that it can be
                            // compared with the user id through String equals. For example, id 42
                            // becomes "42".
                            if (!(recordsBean.getId() + "").equals(GFGJApplication.INSTANCE.getUser_2().getUserId())) {
                                recordsBeans.add(recordsBean);
                            }
                        }
                        // When the current user is on this page, the list holds one fewer entry
                        // than the server returned.
                        listener.showData(recordsBeans);
                    }
                });
    }
}
