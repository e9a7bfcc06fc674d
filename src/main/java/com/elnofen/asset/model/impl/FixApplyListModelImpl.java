/*
 * Fetches one page of repair applications, filtered by projectFixIsConfig and kind, and hands the
 * page object to listener.showList. The request runs on the io scheduler and the reply is
 * delivered on the main thread.
 */
package com.elnofen.asset.model.impl;

import android.content.Context;

import com.elnofen.asset.base.BaseObjectModel;
import com.elnofen.asset.entity.FixApplyList;
import com.elnofen.asset.model.FixApplyListModel;
import com.elnofen.asset.net.BaseSubscriber;
import com.elnofen.asset.net.NetworkManager;
import com.elnofen.asset.present.FixApplyListListener;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FixApplyListModelImpl implements FixApplyListModel {
    Context context;
    FixApplyListListener listener;

    public FixApplyListModelImpl(Context context, FixApplyListListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void getData(int pageNum, int pageSize, int projectFixIsConfig, int kind) {
        NetworkManager.getInstance()
                .getFixApplyList(pageNum, pageSize, projectFixIsConfig, kind)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<FixApplyList>>(context) {
                    @Override
                    public void onSuccess(BaseObjectModel<FixApplyList> o) {
                        super.onSuccess(o);
                        listener.showList(o.data);
                    }
                });
    }
}
