/*
 * Fetches one approval's business data and progress and sends the three decisions, handing every
 * result to an ApprovalDetailListener. Each request is subscribed on the io scheduler and observed
 * on the Android main thread, so listener methods run on the UI thread. getData receives raw JSON,
 * and show() then picks the entity class from the business key. agree, refuse and returnToLast
 * share body() for the request and send() for the reply. The calls are independent and need no
 * order; the only shared state is the context, the listener and one Gson.
 */
package com.elnofen.asset.model.impl;

import android.content.Context;

import com.elnofen.asset.base.BaseListModel;
import com.elnofen.asset.base.BaseObjectModel;
import com.elnofen.asset.entity.ApprovalProgressBean;
import com.elnofen.asset.entity.process.ApprovaMakeItUnrentableData;
import com.elnofen.asset.entity.process.ApprovaRentData;
import com.elnofen.asset.entity.process.ApprovaSharingData;
import com.elnofen.asset.entity.process.ApprovaTransferData;
import com.elnofen.asset.entity.process.ApprovalAnnounceData;
import com.elnofen.asset.entity.process.ApprovalAppryFixData;
import com.elnofen.asset.entity.process.ApprovalAssetSplitData;
import com.elnofen.asset.entity.process.ApprovalDealSplitData;
import com.elnofen.asset.entity.process.ApprovalDelPaymentData;
import com.elnofen.asset.entity.process.ApprovalEditContractData;
import com.elnofen.asset.entity.process.ApprovalEntryData;
import com.elnofen.asset.entity.process.ApprovalEvaluateInData;
import com.elnofen.asset.entity.process.ApprovalFinanceInData;
import com.elnofen.asset.entity.process.ApprovalGFZJRefuseRentData;
import com.elnofen.asset.entity.process.ApprovalGFZJRenewalData;
import com.elnofen.asset.entity.process.ApprovalInputData;
import com.elnofen.asset.entity.process.ApprovalPledgeInInData;
import com.elnofen.asset.entity.process.ApprovalPublicRentalData;
import com.elnofen.asset.entity.process.ApprovalRequsetData;
import com.elnofen.asset.entity.process.CancleRentData;
import com.elnofen.asset.entity.process.DelContractData;
import com.elnofen.asset.entity.process.ProcessDeleteData;
import com.elnofen.asset.model.ApprovalDetailModel;
import com.elnofen.asset.net.BaseSubscriber;
import com.elnofen.asset.net.NetworkManager;
import com.elnofen.asset.present.ApprovalDetailListener;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * One approval: its business data (parsed by business key), its progress, and the
 * agree / refuse / return actions.
 */
public class ApprovalDetailModelImp implements ApprovalDetailModel {

    /**
     * Passed to every BaseSubscriber this class creates.
     */
    Context context;
    ApprovalDetailListener listener;
    /**
     * One default Gson both parses in show() and serializes in body(), so JSON keys must match the
     * entity field names.
     */
    Gson gson = new Gson();

    /**
     * Both arguments are stored as given and used later from callbacks that run after the request
     * methods return.
     */
    public ApprovalDetailModelImp(Context context, ApprovalDetailListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * id is the processInstanceId, type its businessKey. An unknown key shows nothing.
     */
    @Override
    public void getData(String id, final String type) {
        // The response stays a JsonElement because its shape depends on type, which only show()
        // resolves. type is final so that the anonymous subscriber can capture it.
        NetworkManager.getInstance().getProcessData(id).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<JsonElement>>(context) {
                    @Override
                    public void onSuccess(BaseObjectModel<JsonElement> model) {
                        // super.onSuccess runs before the listener is called, so BaseSubscriber's
                        // own handling always comes first.
                        super.onSuccess(model);
                        show(type, model.data);
                    }
                });
    }

    private void show(String type, JsonElement data) {
        // A switch on a String throws NullPointerException when type is null, so callers must
        // always pass a business key.
        switch (type) {
            case "ASSET_DELETE":
                // Gson.fromJson with a JsonElement returns null for a JSON null, so any show
                // method can receive null when the server sends no data.
                listener.showDeleteApprovalData(gson.fromJson(data, ProcessDeleteData.class));
                break;
            case "RECORD_IN":
            // Keys that fall through share one entity class and listener method. For example,
            // RECORD_IN and RECORD_OUT both parse as ApprovalEntryData, and the listener cannot
            // tell them apart.
            case "RECORD_OUT":
                listener.showentryApprovalData(gson.fromJson(data, ApprovalEntryData.class));
                break;
            case "ASSET_CREATE":
            case "ASSET_UPDATE":
                listener.showInputApprovalData(gson.fromJson(data, ApprovalInputData.class));
                break;
            case "TRANSFER":
                listener.showApprovaTransferData(gson.fromJson(data, ApprovaTransferData.class));
                break;
            case "DEAL_TO_CANT_RENT":
            case "DEAL_TO_CAN_RENT":
            case "PAUSE_RENT":
                listener.showApprovaMakeItUnrentableData(gson.fromJson(data, ApprovaMakeItUnrentableData.class));
                break;
            // This branch throws if data is not a JSON object: getAsJsonObject fails on other
            // element types. It also throws if processData is missing, because that lookup then
            // yields null. The anonymous TypeToken keeps the List<String> element type that a
            // class literal would lose.
            case "RESTORE_RENT":
                // Only the id list in processData.data is handed on.
                List<String> ids = gson.fromJson(data.getAsJsonObject().getAsJsonObject("processData").get("data"),
                        new TypeToken<List<String>>() {
                        }.getType());
                listener.showApprovaRestoreRentData(ids);
                break;
            case "DEAL_COMBINE":
                listener.showApprovaSharingData(gson.fromJson(data, ApprovaSharingData.class));
                break;
            case "DEAL_RENTAL_APPLY":
            case "DEAL_RELET_APPLY":
                listener.showApprovaRentData(gson.fromJson(data, ApprovaRentData.class));
                break;
            case "DEAL_CANCEL_CONTRACT":
            case "PUBLIC_CANCEL_CONTRACT":
                listener.showCancleRentData(gson.fromJson(data, CancleRentData.class));
                break;
            case "ANNOUNCE_IN":
                listener.showApprovalAnnounceData(gson.fromJson(data, ApprovalAnnounceData.class));
                break;
            case "DEL_PAYMENT":
                listener.showApprovalDelPaymentData(gson.fromJson(data, ApprovalDelPaymentData.class));
                break;
            case "DEAL_CONTRACT_UPDATE":
                listener.showApprovalEditContractData(gson.fromJson(data, ApprovalEditContractData.class));
                break;
            case "RENT_FIX":
                listener.showgetApprovalAppryFixData(gson.fromJson(data, ApprovalAppryFixData.class));
                break;
            case "MARKE_RENT_RELET":
                listener.showApprovalGFZJRenewalData(gson.fromJson(data, ApprovalGFZJRenewalData.class));
                break;
            case "MARKE_RENT_SURRENDER":
                listener.showApprovalGFZJRefuseRentData(gson.fromJson(data, ApprovalGFZJRefuseRentData.class));
                break;
            case "EVALUATE_IN":
                listener.showApprovalEvaluateInData(gson.fromJson(data, ApprovalEvaluateInData.class));
                break;
            case "PLEDGE_IN":
                listener.showApprovalPledgeInInData(gson.fromJson(data, ApprovalPledgeInInData.class));
                break;
            case "FINANCE_IN":
                listener.showApprovalFinanceInData(gson.fromJson(data, ApprovalFinanceInData.class));
                break;
            case "PUBLIC_RENTAL_APPLY":
                listener.showApprovalPublicRentalData(gson.fromJson(data, ApprovalPublicRentalData.class));
                break;
            case "DEAL_SPLIT":
                listener.showApprovalDealSplitData(gson.fromJson(data, ApprovalDealSplitData.class));
                break;
            case "ASSET_SPLIT":
                listener.showApprovalAssetSplitData(gson.fromJson(data, ApprovalAssetSplitData.class));
                break;
            case "DEL_CONTRACT":
                // DEL_CONTRACT parses into DelContractData, which is a different class from the
                // ProcessDeleteData used for ASSET_DELETE.
                listener.showApprovaDelContractData(gson.fromJson(data, DelContractData.class));
                break;
        }
    }

    @Override
    public void getProgress(String id) {
        // Progress arrives as a BaseListModel, so the rows are read with getList() rather than
        // from model.data.
        NetworkManager.getInstance().getProgress(id).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseListModel<ApprovalProgressBean>>(context) {
                    @Override
                    public void onSuccess(BaseListModel<ApprovalProgressBean> model) {
                        super.onSuccess(model);
                        listener.showProgress(model.getList());
                    }
                });
    }

    @Override
    public void agree(ApprovalRequsetData approvalRequsetData) {
        // agree, refuse and returnToLast serialize the same ApprovalRequsetData in the same way
        // and differ only in the endpoint they post to.
        send(NetworkManager.getInstance().agree(body(approvalRequsetData)));
    }

    @Override
    public void refuse(ApprovalRequsetData approvalRequsetData) {
        send(NetworkManager.getInstance().refuse(body(approvalRequsetData)));
    }

    @Override
    public void returnToLast(ApprovalRequsetData approvalRequsetData) {
        send(NetworkManager.getInstance().returnToLast(body(approvalRequsetData)));
    }

    /**
     * Gson writes every field of the object; null fields are omitted, which is Gson's default.
     */
    private RequestBody body(ApprovalRequsetData approvalRequsetData) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(approvalRequsetData));
    }

    /**
     * All three decisions end in listener.success() with no payload, so the listener cannot tell
     * which one succeeded. The Object data in the reply is not read.
     */
    private void send(Observable<BaseObjectModel<Object>> observable) {
        observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<Object>>(context) {
                    @Override
                    public void onSuccess(BaseObjectModel<Object> model) {
                        super.onSuccess(model);
                        listener.success();
                    }
                });
    }
}
