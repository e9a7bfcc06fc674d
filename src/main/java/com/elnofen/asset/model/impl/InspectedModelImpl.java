/*
 * Loads a page of inspected records and, when the page is not empty, replaces each record's image
 * value with a link from a second request before showing it. The first response's image values are
 * sent in a PlentyOss body with a fixed resize style, and the returned list is written back by
 * position into the same Inspected object. An empty page is shown as it is, without the second
 * request.
 */
package com.elnofen.asset.model.impl;

import android.content.Context;

import com.google.gson.Gson;
import com.elnofen.asset.base.BaseListModel;
import com.elnofen.asset.base.BaseObjectModel;
import com.elnofen.asset.entity.Inspected;
import com.elnofen.asset.entity.PlentyOss;
import com.elnofen.asset.model.InspectedModel;
import com.elnofen.asset.net.BaseSubscriber;
import com.elnofen.asset.net.NetworkManager;
import com.elnofen.asset.present.InspectedListener;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class InspectedModelImpl implements InspectedModel {

    Context context;
    InspectedListener listener;

    public InspectedModelImpl(Context context, InspectedListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void getData(int page, int size) {
        // The first argument is passed as null; page and size are forwarded unchanged.
        NetworkManager.getInstance().getInspected(null, page, size)   //执行网络请求
                .observeOn(AndroidSchedulers.mainThread()) //指定哪个线程运行
                .subscribeOn(Schedulers.io()) //指定哪个线程运行
                .subscribe(new BaseSubscriber<BaseObjectModel<Inspected>>(context) {
                    @Override
                    public void onSuccess(BaseObjectModel<Inspected> model) {
                        super.onSuccess(model);
                        ArrayList<String> urls = new ArrayList<>();
                        if (model.data.getRecords().size() > 0) {
                            // Held in a local so the nested callback updates and shows the same
                            // object that was fetched.
                            Inspected inspected =  model.data;
                            StringBuffer sb = new StringBuffer();
                            // One entry per record, in record order, so positions line up with the
                            // returned links.
                            for (Inspected.RecordsBean data : model.data.getRecords()) {
                                urls.add(data.getImage());
                            }
                            if (urls.size() > 0) {
                                PlentyOss plentyOss = new PlentyOss(urls, "image/resize,m_fill,h_200,w_200");
                                String list = new Gson().toJson(plentyOss);
                                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), list);
                                NetworkManager.getInstance().getOssUrls(body)   //执行网络请求
                                        .observeOn(AndroidSchedulers.mainThread()) //指定哪个线程运行
                                        .subscribeOn(Schedulers.io()) //指定哪个线程运行
                                        .subscribe(new BaseSubscriber<BaseListModel<String>>(InspectedModelImpl.this.context) {
                                            @Override
                                            public void onSuccess(BaseListModel<String> model) {
                                                super.onSuccess(model);
                                                // Stops at the shorter of the two lists and skips
                                                // the loop when no list came back: with 5 records
                                                // and 3 links only the first 3 images change, and
                                                // the list is shown either way.
                                                for (int i = 0; model.getList() != null && i < inspected.getRecords().size() && i < model.getList().size(); i++) {
                                                    inspected.getRecords().get(i).setImage(model.getList().get(i));
                                                }
                                                listener.showList(inspected);
                                            }
                                        });
                            }
                        } else {
                            listener.showList(model.data);
                        }
                    }
                });
    }

}
