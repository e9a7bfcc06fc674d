/*
 * Loads pages of messages for a message-list screen and sends a watch request for a single
 * message. getData forwards the page number, page size and type to the server and hands the
 * MsgBean in data to showMsg. watchMsg sends an id and, once the server answers successfully,
 * calls upDdateStatu on the listener. Both requests run on the io scheduler and call the listener
 * on the main thread.
 */
package com.elnofen.asset.model.impl;

import android.content.Context;

import com.elnofen.asset.base.BaseObjectModel;
import com.elnofen.asset.entity.MsgBean;
import com.elnofen.asset.model.MsgListModel;
import com.elnofen.asset.net.BaseSubscriber;
import com.elnofen.asset.net.NetworkManager;
import com.elnofen.asset.present.MsgListListener;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MsgListModelImpl implements MsgListModel {
    Context context;
    MsgListListener listListener;

    public MsgListModelImpl(Context context, MsgListListener listListener) {
        this.context = context;
        this.listListener = listListener;
    }

    @Override
    public void getData(int pageNumber, int pageSize, String type) {
        // pageNumber, pageSize and type are forwarded unchecked.
        NetworkManager.getInstance()
                .getMsg(pageNumber, pageSize, type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<MsgBean>>(context, false) {
                    @Override
                    public void onSuccess(BaseObjectModel<MsgBean> msgBeanBaseObjectModel) {
                        super.onSuccess(msgBeanBaseObjectModel);
                        MsgListModelImpl.this.listListener.showMsg(msgBeanBaseObjectModel.data);
                    }
                });
    }

    @Override
    public void watchMsg(String id) {
        NetworkManager.getInstance()
                .watchMsg(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<Object>>(context) {
                    @Override
                    public void onSuccess(BaseObjectModel<Object> objectBaseObjectModel) {
                        super.onSuccess(objectBaseObjectModel);
                        // The listener is not told which id was watched, only that the call
                        // succeeded. No onFail or onError override calls the listener, so failures
                        // never reach it.
                        MsgListModelImpl.this.listListener.upDdateStatu();
                    }
                });
    }


}
