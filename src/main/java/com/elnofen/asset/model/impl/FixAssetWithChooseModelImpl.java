/*
 * Validates and submits a repair application for a set of chosen ids, and loads repair types for
 * the form. sendFixApply checks project, type, area and fixMoney in that order, stops at the first
 * empty one and reports a message through onError; time, fixCorp and remark are not checked. Valid
 * input is packed into FixApply, serialised with Gson and posted through fixApply.
 */
package com.elnofen.asset.model.impl;

import android.content.Context;

import com.google.gson.Gson;
import com.elnofen.asset.base.BaseListModel;
import com.elnofen.asset.base.BaseObjectModel;
import com.elnofen.asset.entity.FixApply;
import com.elnofen.asset.entity.FixType;
import com.elnofen.asset.model.FixAssetWithChooseModel;
import com.elnofen.asset.net.BaseSubscriber;
import com.elnofen.asset.net.NetworkManager;
import com.elnofen.asset.present.FixAssetWithChooseListener;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FixAssetWithChooseModelImpl implements FixAssetWithChooseModel {
    Context context;
    FixAssetWithChooseListener listener;

    public FixAssetWithChooseModelImpl(Context context, FixAssetWithChooseListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void sendFixApply(String project, String type, String area, String fixMoney, String time, String fixCorp, String remark, List<Long> idsStr) {
        // Each checked value must be non-null. Only the first empty one is reported, so if project
        // and type are both empty, only the project message is shown.
        if (project.isEmpty()) {
            listener.onError("未输入项目");
            return;
        }
        if (type.isEmpty()) {
            listener.onError("未输入维修类型");
            return;
        }
        if (area.isEmpty()) {
            listener.onError("未输入维修面积");
            return;
        }
        if (fixMoney.isEmpty()) {
            listener.onError("未输入送审金额");
            return;
        }
        // The field names differ from the parameter names: fixMoney becomes applyMoney, time
        // becomes period, fixCorp becomes buildCompany and idsStr becomes dealId.
        FixApply fixApply = new FixApply();
        fixApply.setProject(project);
        fixApply.setType(type);
        fixApply.setArea(area);
        fixApply.setApplyMoney(fixMoney);
        fixApply.setPeriod(time);
        fixApply.setBuildCompany(fixCorp);
        fixApply.setRemark(remark);
        fixApply.setDealId(idsStr);
        Gson gson = new Gson();
        String route = gson.toJson(fixApply);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), route);
        NetworkManager.getInstance()
                .fixApply(requestBody)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<Object>>(context) {
                    @Override
                    public void onSuccess(BaseObjectModel<Object> o) {
                        super.onSuccess(o);
                        listener.onSuccess();
                    }
                });
    }

    @Override
    public void getFixType() {
        // Same repair-type lookup as in FixApplyModelImpl; the unwrapped list goes to showFixType.
        NetworkManager.getInstance()
                .getFixType()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseListModel<FixType>>(context) {
                    @Override
                    public void onSuccess(BaseListModel<FixType> o) {
                        super.onSuccess(o);
                        listener.showFixType(o.getList());
                    }
                });
    }
}
