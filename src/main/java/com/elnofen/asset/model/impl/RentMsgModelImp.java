/*
 * Loads rental information by id for a RentMsgListener. getData fetches rent message data and
 * passes its records to showData. getPerson fetches a renter record, typed with the nested DTO
 * from the approval data classes, and passes it to showRenter. The two requests are independent;
 * both run on the io scheduler, call back on the main thread, and report only successes to the
 * listener.
 */
package com.elnofen.asset.model.impl;

import android.content.Context;

import com.elnofen.asset.base.BaseObjectModel;
import com.elnofen.asset.entity.process.ApprovaRentData;
import com.elnofen.asset.entity.process.RenterMsgData;
import com.elnofen.asset.model.RentMsgModel;
import com.elnofen.asset.net.BaseSubscriber;
import com.elnofen.asset.net.NetworkManager;
import com.elnofen.asset.present.RentMsgListener;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RentMsgModelImp implements RentMsgModel {
    Context context;
    RentMsgListener listener;

    public RentMsgModelImp(Context context, RentMsgListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void getData(String id) {
        NetworkManager.getInstance()
                .getRentMsgData(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new BaseSubscriber<BaseObjectModel<RenterMsgData>>(context) {
            @Override
            public void onSuccess(BaseObjectModel<RenterMsgData> renterMsgDataBaseObjectModel) {
                super.onSuccess(renterMsgDataBaseObjectModel);
                // Only getRecords() is passed on; the listener never sees the RenterMsgData
                // wrapper.
                RentMsgModelImp.this.listener.showData(renterMsgDataBaseObjectModel.data.getRecords());
            }
        });

    }

    @Override
    public void getPerson(String id) {
        NetworkManager.getInstance()
                .getRenterMsg(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new BaseSubscriber<BaseObjectModel<ApprovaRentData.ProcessDataBean.DataBean.TenantAssetDealRenterDTO>>(context) {
            @Override
            public void onSuccess(BaseObjectModel<ApprovaRentData.ProcessDataBean.DataBean.TenantAssetDealRenterDTO> tenantAssetDealRenterDTOBaseObjectModel) {
                super.onSuccess(tenantAssetDealRenterDTOBaseObjectModel);
                // The renter object in data goes straight to showRenter without any check.
                RentMsgModelImp.this.listener.showRenter(tenantAssetDealRenterDTOBaseObjectModel.data);
            }
        });
    }
}
