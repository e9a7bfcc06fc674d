/*
 * Loads rental information for a screen. getData and getPerson each send an id to a
 * RentMsgModelImp. Results come back through showData, as a list of RenterMsgData entries, and
 * through showRenter, as one renter DTO.
 */
package com.elnofen.asset.present.impl;

import android.content.Context;

import com.elnofen.asset.entity.process.ApprovaRentData;
import com.elnofen.asset.entity.process.RenterMsgData;
import com.elnofen.asset.model.RentMsgModel;
import com.elnofen.asset.model.impl.RentMsgModelImp;
import com.elnofen.asset.present.RentMsgListener;
import com.elnofen.asset.present.RentMsgPresent;
import com.elnofen.asset.view.RentMsgView;

import java.util.List;

public class RentMsgPresentImp implements RentMsgPresent, RentMsgListener {

    RentMsgModel model;
    RentMsgView view;

    public RentMsgPresentImp(Context context)
    {
        model = new RentMsgModelImp(context, this);
        // The Context must implement RentMsgView. The model is created first, so view is not yet
        // set while the model constructor runs.
        view = (RentMsgView) context;
    }

    @Override
    public void getData(String id)
    {
        model.getData(id);
    }

    @Override
    public void getPerson(String id)
    {
        model.getPerson(id);
    }

    @Override
    public void showData(List<RenterMsgData.DataBean> list)
    {
        view.showData(list);
    }

    @Override
    public void showRenter(ApprovaRentData.ProcessDataBean.DataBean.TenantAssetDealRenterDTO renterlist)
    {
        view.showRenter(renterlist);
    }
}
