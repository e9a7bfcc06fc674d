/*
 * Requests one page of assets filtered by keywords, status, sort, order and type, then resolves
 * every record's stored image path to a resized URL in one batch. The page goes to the
 * AssetLocationListener's showList. Both requests run on an io thread and deliver on the Android
 * main thread, and no Subscription is kept.
 */
package com.elnofen.asset.model.impl;

import android.content.Context;

import com.google.gson.Gson;
import com.elnofen.asset.base.BaseListModel;
import com.elnofen.asset.base.BaseObjectModel;
import com.elnofen.asset.entity.AssetList;
import com.elnofen.asset.entity.PlentyOss;
import com.elnofen.asset.model.AssetLocationModel;
import com.elnofen.asset.net.BaseSubscriber;
import com.elnofen.asset.net.NetworkManager;
import com.elnofen.asset.present.AssetLocationListener;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AssetLocationModelImpl implements AssetLocationModel {
    Context context;
    AssetLocationListener locationListener;

    public AssetLocationModelImpl(Context context, AssetLocationListener locationListener) {
        this.context = context;
        this.locationListener = locationListener;



    }

    @Override
    public void getAssetData(String keywords,int current, int size,int status,String sort,String order,Integer type) {

        // The first argument is passed as null, and the other parameters are forwarded with sort
        // and order before status and type.
        NetworkManager.getInstance().getAssetList(null,keywords, current, size,sort,order,status,type).
                observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<AssetList>>(context, false){
                    @Override
                    public void onSuccess(BaseObjectModel<AssetList> model) {
                        super.onSuccess(model);
                        // An empty page goes to showList unchanged, and no image request is made.
                        if (model.data.getRecords().size() > 0) {
                            ArrayList<String> modelCode = new ArrayList<>();
                            AssetList list = model.data;

                            for (AssetList.RecordsBean bean : list.getRecords()) {
                                // Collects one image path per record, in record order, so each
                                // returned URL is matched to its record by index.
                                modelCode.add(bean.getImage());
                            }
                            if(modelCode.size()>0){
                                PlentyOss plentyOss = new PlentyOss(modelCode, "image/resize,m_fill,h_200,w_200");

                                String json = new Gson().toJson(plentyOss);
                                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
                                NetworkManager.getInstance().getOssUrls(body)
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribeOn(Schedulers.io())
                                        .subscribe(new BaseSubscriber<BaseListModel<String>>(context, false) {
                                            @Override
                                            public void onSuccess(BaseListModel<String> baseListModel) {
                                                super.onSuccess(baseListModel);
                                                // Pairing stops at the shorter list. With 10 records
                                                // and 8 URLs, the last two records keep their stored
                                                // paths, and a null URL list changes nothing.
                                                for (int i = 0; baseListModel.getList() != null && i < list.getRecords().size() && i < baseListModel.getList().size(); i++) {
                                                    list.getRecords().get(i).setImage(baseListModel.getList().get(i));
                                                }
                                                // showList gets the same AssetList object, changed
                                                // in place. No onFail is overridden for the image
                                                // request, so if it fails, showList is not called
                                                // for this page.
                                                locationListener.showList(list);

                                            }
                                        });
                            }

                            else {
                                locationListener.showList(model.data);
                            }

                        } else {
                            locationListener.showList(model.data);
                        }
                    }
                });

    }
}
