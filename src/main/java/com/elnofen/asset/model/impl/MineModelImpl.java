/*
 * Serves the user's own page: it fetches the profile, collection folders, inspection history,
 * unread-message count and inspection list, and it uploads an avatar. Each method builds a
 * NetworkManager request that runs on the io scheduler and delivers on the Android main thread to
 * a BaseSubscriber built with the stored context. Overridden callbacks call super first and then
 * pass the result to the MineListener given to the constructor. The listener and context are the
 * only state, and the calls do not depend on each other.
 */
package com.elnofen.asset.model.impl;

import android.content.Context;

import com.elnofen.asset.GFGJApplication;
import com.elnofen.asset.base.BaseListModel;
import com.elnofen.asset.base.BaseObjectModel;
import com.elnofen.asset.entity.BaseUser;
import com.elnofen.asset.entity.CollectionBean;
import com.elnofen.asset.entity.CompanyMsg;
import com.elnofen.asset.entity.InspectHistory;
import com.elnofen.asset.entity.InspectList;
import com.elnofen.asset.model.MineModel;
import com.elnofen.asset.net.BaseSubscriber;
import com.elnofen.asset.net.NetworkManager;
import com.elnofen.asset.present.MineListener;
import com.elnofen.asset.util.GsonUtil;
import com.elnofen.asset.util.SharePreferencesUnit;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MineModelImpl implements MineModel {
    MineListener listener;
    Context context;

    public MineModelImpl(MineListener listener, Context context) {
        this.listener = listener;
        this.context = context;
    }


    @Override
    public void getUser() {
        // The fetched profile is handed to the application singleton first. It is then merged with
        // the company saved in shared preferences before showUser receives it.
        NetworkManager.getInstance()
                .getBaseInfo()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<BaseUser>>(context) {
                    @Override
                    public void onSuccess(BaseObjectModel<BaseUser> baseUserBaseObjectModel) {
                        super.onSuccess(baseUserBaseObjectModel);
                        GFGJApplication.INSTANCE.setUser(baseUserBaseObjectModel.data);
                        // A non-empty saved company string is parsed as JSON into CompanyMsg. Its
                        // id and name then replace the tenant id and company name on the fetched
                        // user, so the saved company overrides the server values. When the string
                        // is empty, the server values reach showUser unchanged.
                        String companyMsg=SharePreferencesUnit.getInstance(MineModelImpl.this.context).getCompanyMsg();
                        if (!companyMsg.isEmpty()){
                            CompanyMsg companyMsg1= GsonUtil.getGson().fromJson(companyMsg, CompanyMsg.class);
                            baseUserBaseObjectModel.data.setTenantId(companyMsg1.getId());
                            baseUserBaseObjectModel.data.setCompanyName(companyMsg1.getName());
                        }
                        MineModelImpl.this.listener.showUser(baseUserBaseObjectModel.data);
                    }
                });
    }

    @Override
    public void getCollectionList() {
        // The listener always gets a non-null list. An empty result, a response routed to onFail
        // and a thrown error in onError all produce the same one-entry list.
        NetworkManager.getInstance()
                .getCollection()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseListModel<CollectionBean>>(context) {
                    @Override
                    public void onSuccess(BaseListModel<CollectionBean> collectionBeanBaseListModel) {
                        super.onSuccess(collectionBeanBaseListModel);
                        if (collectionBeanBaseListModel.getSize() == 0) {
                            // Builds a single synthetic entry with number -1 and the new-folder
                            // label. The same build is repeated in onFail and onError, so any
                            // change to it must be made in all three places.
                            List<CollectionBean> collectionBeans = new ArrayList<>();
                            CollectionBean collectionBean = new CollectionBean();
                            collectionBean.setNumber(-1);
                            collectionBean.setLabel("新建收藏夹");
                            collectionBeans.add(collectionBean);
                            MineModelImpl.this.listener.showCollection(collectionBeans);
                        } else {
                            MineModelImpl.this.listener.showCollection(collectionBeanBaseListModel.getList());
                        }
                    }

                    @Override
                    public void onFail(BaseListModel<CollectionBean> collectionBeanBaseListModel) {
                        super.onFail(collectionBeanBaseListModel);
                        List<CollectionBean> collectionBeans = new ArrayList<>();
                        CollectionBean collectionBean = new CollectionBean();
                        collectionBean.setNumber(-1);
                        collectionBean.setLabel("新建收藏夹");
                        collectionBeans.add(collectionBean);
                        MineModelImpl.this.listener.showCollection(collectionBeans);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        List<CollectionBean> collectionBeans = new ArrayList<>();
                        CollectionBean collectionBean = new CollectionBean();
                        collectionBean.setNumber(-1);
                        collectionBean.setLabel("新建收藏夹");
                        collectionBeans.add(collectionBean);
                        MineModelImpl.this.listener.showCollection(collectionBeans);
                    }
                });
    }

    @Override
    public void getInspetcList() {
        // Both integer arguments of the history request are fixed at 1. The returned list goes to
        // show without an empty check.
        NetworkManager.getInstance()
                .getInspectHsitory(1, 1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseListModel<InspectHistory>>(context) {

                    @Override
                    public void onSuccess(BaseListModel<InspectHistory> listModel) {
                        super.onSuccess(listModel);
                        MineModelImpl.this.listener.show(listModel.getList());
                    }
                });
    }

    @Override
    public void upLoadHead(String path) {
        // No callback is overridden, so nothing reaches the listener. Success and failure are left
        // to BaseSubscriber's own handling.
        NetworkManager.getInstance()
                .uploadAvatar(path)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<String>>(context) {
                });
    }

    @Override
    public void getMsg(String category) {
        NetworkManager.getInstance()
                .getNewpm(category)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<Integer>>(context) {
                    @Override
                    public void onSuccess(BaseObjectModel<Integer> integerBaseObjectModel) {
                        super.onSuccess(integerBaseObjectModel);
                        // The count arrives as the boxed Integer in data and is passed to showMsg
                        // unchanged.
                        MineModelImpl.this.listener.showMsg(integerBaseObjectModel.data);
                    }
                });
    }

    @Override
    public void getInspect(long pid, String name, String type) {
        NetworkManager.getInstance()
                .getInspectingList(pid, name, type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseListModel<InspectList.RecordsBean>>(context, false) {

                    @Override
                    public void onSuccess(BaseListModel<InspectList.RecordsBean> recordsBeanBaseListModel) {
                        super.onSuccess(recordsBeanBaseListModel);
                        // Copies the records into a fresh ArrayList, so toRoad always receives a
                        // non-null list. That list is empty when the server returns no records.
                        ArrayList<InspectList.RecordsBean> recordsBeans = new ArrayList<>();
                        if (recordsBeanBaseListModel.getSize() > 0) {
                            recordsBeans.addAll(recordsBeanBaseListModel.getList());
                        }
                        MineModelImpl.this.listener.toRoad(recordsBeans);
                    }
                });
    }
}
